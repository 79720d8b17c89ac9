/*
 * Runnable that, when run, sets the order tab layout's tab margins to 5 and 5 through the
 * fragment.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

class OrderMgDelayedLoader implements Runnable {
    final OrderMgFragment fragment;

    OrderMgDelayedLoader(OrderMgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.setTabMargins(fragment.tabLayout, 5, 5);
    }
}
