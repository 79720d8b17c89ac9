/*
 * Holds the well-known Bluetooth Serial Port Profile UUID in a shared static field.
 */
package com.gallevik.zxkj.zxerp.store.utilblt;

import java.util.UUID;

/**
 * 蓝牙串口(SPP)服务的UUID
 */


public class SppUuid {
    public static UUID sppUuid = UUID
            .fromString("00001101-0000-1000-8000-00805F9B34FB");
}
