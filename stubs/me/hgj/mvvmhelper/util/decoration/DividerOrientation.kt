// Stand-in for MvvmHelper (me.hgj.mvvmhelper): which way DefaultDecoration spaces the items.
package me.hgj.mvvmhelper.util.decoration

enum class DividerOrientation { HORIZONTAL, GRID }
