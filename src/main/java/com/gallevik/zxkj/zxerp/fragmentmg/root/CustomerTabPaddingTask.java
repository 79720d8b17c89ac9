/*
 * Runnable that asks the customer fragment to apply margins of 30 and 30 to its tab layout.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

class CustomerTabPaddingTask implements Runnable {
    final CustomerFragment fragment;

    CustomerTabPaddingTask(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.setTabMargins(this.fragment.tabLayout, 30, 30);
    }
}
