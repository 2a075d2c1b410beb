/*
 * Runs one full session on a sensor: it counts and prints the USB sensors and opens sensor 0 by
 * name. It then prints the three descriptors and captures one ISO template into a list. Only if
 * capture returns 0 does it verify a new reading against that list at FAR 1 in 10000. Finally it
 * closes and frees the device.
 */
package example;

import morpho.morphosmart.sdk.api.*;

/**
 * Lists the USB sensors, opens the first, captures the finger on it and verifies it.
 */
public class Example {
	public static void main(String[] args) {
		MorphoDevice device = new MorphoDevice();
		// initUsbDevicesNameEnum returns the sensor count in this one-element array.
		long[] count = new long[1];
		device.initUsbDevicesNameEnum(count);
		for (long i = 0; i < count[0]; i++)
			System.out.println("USB sensor: " + device.getUsbDevicePropertie(i));
		System.out.println("open: " + device.openUsbDevice(device.getUsbDeviceName(0), 1000));
		System.out.println(device.getProductDescriptor());
		System.out.println(device.getSoftwareDescriptor());
		System.out.println(device.getSensorDescriptor());
		MorphoTemplateList templates = new MorphoTemplateList();
		int status = device.capture(5, (short) 0, (short) 0, (short) 1, MorphoTemplateType.TEMPLATE_ISO,
				MorphoFVPTemplateType.FVP_TEMPLATE_NONE, 255, (short) 0, 0, null, templates,
				MorphoTemplateEnvelope.ENVELOPE_NONE, null, (short) 0, 0, 0, (short) 0,
				MorphoCompressAlgo.COMPRESS_NONE, (short) 0);
		// If capture fails, verify is skipped and the printed score stays 0.
		long[] score = new long[1];
		if (status == 0)
			status = device.verify(5, MorphoFAR.FAR_1_IN_10000, templates, 0, null, score, new byte[1], 0, 0, 0);
		System.out.println("status: " + status + ", score: " + score[0]);
		device.closeDevice();
		device.delete();
	}
}
