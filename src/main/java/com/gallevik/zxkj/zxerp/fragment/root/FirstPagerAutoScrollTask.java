/*
 * A Runnable that, when run, sets the tab indicator margins on the pager's tabLayout to 5 and 5.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

class FirstPagerAutoScrollTask implements Runnable {
    final FragmentFirstPager pager;

    FirstPagerAutoScrollTask(FragmentFirstPager pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setTabIndicatorMargins(pager.tabLayout, 5,  5);
    }
}
