/*
 * Serves prebuilt ModelFragment pages to a ViewPager2. The page count is the list size, and
 * createFragment returns the stored instance at that position rather than a new one.
 */
package cn.cyroro.yjgsyxj.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.cyroro.yjgsyxj.ui.fragment.ModelFragment

class ModelFragmentAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: MutableList<ModelFragment>
) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
