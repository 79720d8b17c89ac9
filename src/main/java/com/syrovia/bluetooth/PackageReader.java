/*
 * Splits an incoming byte stream into binary data packages, which start with
 * DataPackage.leadingByte, and text commands, which end with NUL, CR or LF, and hands each to a
 * subclass. Each byte reaches onReadByte, the StreamReader hook, which applies timeout and
 * error-recovery state before passing it on to processByte. processByte builds up the shared
 * buffer and calls onPackage or onCommand once a message is complete. Exceptions thrown by the
 * handlers are caught so that reading continues.
 */
package com.syrovia.bluetooth;

import android.os.SystemClock;
import android.text.TextUtils;

import com.syrovia.common.ByteArrayUtils;
import com.syrovia.common.HexUtils;
import com.syrovia.common.StringUtils;
import com.syrovia.data.DataPackage;

import java.io.InputStream;
import java.io.InvalidObjectException;

public abstract class PackageReader extends StreamReader {
	/**
	 * Holds at most 512 bytes; a longer message is treated as an error and dropped.
	 */
	private byte[] buffer = new byte[1024 / 2];
	private int bufferLength = 0;

	private PackageListener listener = null;

	/**
	 * 0 means idle, a positive value is the deadline for finishing a partial message, and a
	 * negative value is minus the end of a window during which bytes are dropped.
	 */
	private long ignoreUntil = 0;

	public PackageReader(InputStream stream) {
		super(stream);
	}

	private boolean processByte(byte b) {
		if (bufferLength >= buffer.length) {
			logger.error("Package exceeds max package size!");
			return false;
		}

		buffer[bufferLength++] = b;

		// 1. DT package
		if (buffer[0] == DataPackage.leadingByte) {
			try {
				// The prefix is parsed again after every byte; a null result means the package is
				// still incomplete and bytes keep building up.
				DataPackage p = DataPackage.parse(buffer, 0, bufferLength);

				if (p != null) {
					if (logger.isDebugEnabled()) logger.debug("onReadPackage: " + ByteArrayUtils.toHex(buffer, 0, bufferLength));

					try {
						onPackage(p);
					} catch (Exception e) {
						e.printStackTrace();
					}

					bufferLength = 0;
				}
			} catch (InvalidObjectException e) {
				logger.error("Invalid package: " + ByteArrayUtils.toHex(buffer, 0, bufferLength));
				e.printStackTrace();
				return false;
			}

			return true;
		}

		if (buffer[0] < 0 || buffer[0] >= 127) {
			logger.error("Invalid leading byte: " + ByteArrayUtils.toHex(buffer, 0, bufferLength));
			return false;
		}

		// 2. String command
		if (b == '\0' || b == '\r' || b == '\n') {
			if (bufferLength > 1) {
				String cmd = StringUtils.fromBytes(buffer, 0, bufferLength);
				if (cmd == null) {
					logger.error("Invalid command: " + ByteArrayUtils.toHex(buffer, 0, bufferLength));
					return false;
				}

				cmd = cmd.trim();
				if (!TextUtils.isEmpty(cmd)) {
					if (logger.isDebugEnabled()) logger.debug("onReadCommand: " + cmd);

					try {
						onCommand(cmd);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			bufferLength = 0;
		}

		return true;
	}


	@Override
	protected final void onReadByte(byte b) {
		long now = SystemClock.uptimeMillis();

		// Example: a partial message at time 5000 sets the deadline to 15000. A byte at 15500
		// drops the buffer and is itself ignored, and each ignored byte moves the window to now +
		// 1000, so input resumes only after 1 second with no bytes.
		if (ignoreUntil != 0) {
			if (ignoreUntil > 0) {
				if (now >= ignoreUntil) {
					if (bufferLength != 0) {
						logger.error("Ignored data: " + ByteArrayUtils.toHex(buffer, 0, bufferLength));
						bufferLength = 0;
					}

					if (now < ignoreUntil + 1000) {
						logger.error("Ignored data: 0x" + HexUtils.toHex(b, false));
						ignoreUntil = -(now + 1000);
						return;
					}
				}
			} else if (now < -ignoreUntil) {
				logger.error("Ignored data: 0x" + HexUtils.toHex(b, false));
				ignoreUntil = -(now + 1000);
				return;
			}
		}

		// A partial buffer gets 10 seconds to complete, an empty one clears the state, and a
		// failure resets the buffer and starts a 1-second ignore window.
		if (processByte(b)) {
			if (bufferLength > 0) {
				ignoreUntil = now + 10000;
			} else {
				ignoreUntil = 0;
			}
		} else {
			ignoreUntil = -(now + 1000);
			bufferLength = 0;
		}
	}

	protected abstract void onPackage(DataPackage p);

	protected abstract void onCommand(String cmd);
}
