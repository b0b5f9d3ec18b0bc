// Stand-in for MvvmHelper's request status (failed request: its requestCode and error message).
package status

class LoadStatus(val requestCode: String, val errorMessage: String)
