// Stands in for the label printer SDK's com.syrovia.bluetooth.StreamReader (not served): reads an
// input stream byte by byte on its own thread and hands each byte to onReadByte.
package com.syrovia.bluetooth;

import com.syrovia.common.Logger;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamReader implements Runnable {

    protected final Logger logger = Logger.getLogger("Bluetooth.StreamReader");
    private final InputStream stream;
    private volatile boolean running;
    private Thread thread;

    public StreamReader(InputStream stream) {
        this.stream = stream;
    }

    protected abstract void onReadByte(byte b);

    /** Called once when the stream ends or fails. */
    protected void onStreamClosed() {
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            thread = new Thread(this, "StreamReader");
            thread.setDaemon(true);
            thread.start();
        }
    }

    public synchronized void stop() {
        running = false;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        try {
            int b;
            while (running && stream != null && (b = stream.read()) >= 0) {
                onReadByte((byte) b);
            }
        } catch (IOException e) {
            logger.warn("StreamReader stopped: %s", e.toString());
        } finally {
            running = false;
            onStreamClosed();
        }
    }
}
