// Stands in for the label printer SDK's com.syrovia.data.DataPackage (not served): one framed
// printer message. Frame: leadingByte, command, data length, data, then the XOR of command, length
// and data.
package com.syrovia.data;

import java.io.InvalidObjectException;
import java.util.Arrays;

public final class DataPackage {

    public static byte leadingByte = 0x1F;

    public final int command;
    public final byte[] data;

    public DataPackage(int command, byte[] data) {
        this.command = command;
        this.data = data == null ? new byte[0] : data;
    }

    /**
     * The package framed in buffer[offset, offset + length), or null while it is still incomplete.
     *
     * @throws InvalidObjectException when the frame is complete but wrong
     */
    public static DataPackage parse(byte[] buffer, int offset, int length) throws InvalidObjectException {
        if (length < 4) {
            return null;
        }
        if (buffer[offset] != leadingByte) {
            throw new InvalidObjectException("Bad leading byte");
        }
        int command = buffer[offset + 1] & 0xFF;
        int dataLength = buffer[offset + 2] & 0xFF;
        if (length < dataLength + 4) {
            return null;
        }
        int check = command ^ dataLength;
        for (int i = 0; i < dataLength; i++) {
            check ^= buffer[offset + 3 + i] & 0xFF;
        }
        if ((buffer[offset + 3 + dataLength] & 0xFF) != check || length > dataLength + 4) {
            throw new InvalidObjectException("Bad package");
        }
        return new DataPackage(command, Arrays.copyOfRange(buffer, offset + 3, offset + 3 + dataLength));
    }

    /** The frame of this package. */
    public byte[] toBytes() {
        byte[] out = new byte[data.length + 4];
        out[0] = leadingByte;
        out[1] = (byte) command;
        out[2] = (byte) data.length;
        int check = command ^ data.length;
        for (int i = 0; i < data.length; i++) {
            out[3 + i] = data[i];
            check ^= data[i] & 0xFF;
        }
        out[3 + data.length] = (byte) check;
        return out;
    }
}
