/*
 * Runnable that, when run, sets the overview tab layout's indicator padding to 15 on each side
 * through the fragment.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

class OverViewDelayedLoader implements Runnable {
    final OverViewFragment fragment;

    OverViewDelayedLoader(OverViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setTabIndicatorPadding(fragment.tabLayout, 15, 15);
    }
}
