package com.garnetec.base_library.setting.ota;

/**
 * CRC-16/MODBUS: reflected polynomial 0xA001, initial value 0xFFFF, no final XOR.
 */
public class CRC16ModbusTools {
    public static int calculateCRC(byte[] bytes) {
        int crc = 0xFFFF; // Initial value
        int j;

        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension, so a byte such as -1 becomes 255.
            crc = crc ^ (b & 0xFF); // XOR with current byte
            for (j = 8; j > 0; j--) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ 0xA001; // Shift right and XOR with 0xA001
                } else {
                    crc = crc >> 1; // Shift right
                }
            }
        }
        // The result always fits in 16 bits; an empty array returns 0xFFFF.
        return crc; // Return the final calculated CRC value
    }
}
