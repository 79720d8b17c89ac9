/*
 * Background thread that, until interrupted, sleeps 3 seconds and then posts an AdvanceSlideTask
 * to the presentation's handler. The page change therefore runs on the handler's thread.
 */
package com.gallevik.zxkj.zxerp.test;

class SlideshowThread extends Thread {
    SlideshowThread(SlidePresentation presentation) {
        this.presentation = presentation;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
                // sleep clears the interrupt flag when it throws, so the loop test alone would not
                // stop the thread; break ends it.
                break;
            }
            presentation.handler.post(new AdvanceSlideTask(this));
        }
    }
    final SlidePresentation presentation;
}
