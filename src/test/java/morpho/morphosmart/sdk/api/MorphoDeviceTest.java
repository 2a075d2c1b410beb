package morpho.morphosmart.sdk.api;

import static morpho.morphosmart.sdk.api.MorphoSmartSDKJNI.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import morpho.morphosmart.sdk.api.MorphoDevice.*;
import org.junit.After;
import org.junit.Test;

public class MorphoDeviceTest {
	private final MorphoDevice device = new MorphoDevice();

	@After
	public void tearDown() {
		System.clearProperty("sensor.usb");
		System.clearProperty("sensor.finger");
		device.delete();
	}

	static int capture(MorphoDevice device, MorphoTemplateList list) {
		return device.capture(5, (short) 0, (short) 0, (short) 1, MorphoTemplateType.TEMPLATE_ISO,
				MorphoFVPTemplateType.FVP_TEMPLATE_NONE, 255, (short) 0, 0, null, list,
				MorphoTemplateEnvelope.ENVELOPE_NONE, null, (short) 0, 0, 0, (short) 0,
				MorphoCompressAlgo.COMPRESS_NONE, (short) 0);
	}

	static int verify(MorphoDevice device, MorphoFAR far, MorphoTemplateList list, long[] score) {
		return device.verify(5, far, list, 0, null, score, new byte[1], 0, 0, 0);
	}

	@Test
	public void copyKeepsStateAfterSourceIsDeleted() {
		assertEquals(0, device.openDevice(2));
		assertEquals(0, device.setConfigParam(1, 42));
		MorphoDevice copy = new MorphoDevice(device);
		assertEquals(0, device.setConfigParam(1, 7));
		device.delete();
		int[] value = new int[1];
		assertEquals(0, copy.getConfigParam(1, value));
		assertEquals(42, value[0]);
		assertEquals(T_DEVICE_CONNECTION_TYPE.RS232_COM_TYPE.swigValue(), copy.getComType());
		copy.delete();
		assertEquals(BAD_HANDLE, copy.getConfigParam(1, value));
	}

	@Test
	public void deleteTwiceAndFinalizeFreeOnce() {
		MorphoDevice other = new MorphoDevice();
		long pointer = MorphoDevice.getCPtr(other);
		other.delete();
		other.delete();
		other.finalize();
		assertEquals(BAD_HANDLE, new MorphoDevice(pointer, false).closeDevice());
	}

	@Test
	public void nonOwningWrapperLeavesTheObjectToItsOwner() {
		MorphoDevice view = new MorphoDevice(MorphoDevice.getCPtr(device), false);
		view.delete();
		assertEquals(BAD_HANDLE, view.closeDevice());
		assertEquals(0, device.openDevice(1));
	}

	@Test
	public void deletedDevicePassesHandleZero() {
		device.delete();
		assertEquals(0, MorphoDevice.getCPtr(device));
		assertEquals(BAD_HANDLE, device.openDevice(1));
		assertEquals(BAD_HANDLE, device.getInternalError());
		assertNull(device.getProductDescriptor());
		assertFalse(device.isCSEnabled());
		assertEquals(0, device.getComType());
	}

	@Test(expected = NullPointerException.class)
	public void copyOfNullThrows() {
		new MorphoDevice((MorphoDevice) null);
	}

	@Test
	public void nullEnumThrowsBeforeTheStandIn() {
		assertThrows(NullPointerException.class, () -> verify(device, null, null, new long[1]));
		assertThrows(NullPointerException.class, () -> device.capture(5, (short) 0, (short) 0, (short) 1, null,
				MorphoFVPTemplateType.FVP_TEMPLATE_NONE, 255, (short) 0, 0, null, null,
				MorphoTemplateEnvelope.ENVELOPE_NONE, null, (short) 0, 0, 0, (short) 0,
				MorphoCompressAlgo.COMPRESS_NONE, (short) 0));
		assertThrows(NullPointerException.class, () -> device.setLoggingMode(null));
		assertThrows(NullPointerException.class, () -> device.setPrivacyModeStatus(null,
				MorphoDevicePrivacyModeDBProcessingChoice.PRIVACY_MODE_DB_PROCESSING_NOTHING));
		// The closed device would have kept NOT_OPEN had any call reached it.
		assertEquals(0, device.getInternalError());
	}

	@Test
	public void nullTemplateListIsHandleZero() {
		System.setProperty("sensor.finger", "thumb");
		assertEquals(0, device.openDevice(1));
		assertEquals(BAD_HANDLE, capture(device, null));
		assertEquals(BAD_PARAMETER, verify(device, MorphoFAR.FAR_DEFAULT, null, new long[1]));
	}

	@Test
	public void usbSensorsAreListedAndOpened() {
		System.setProperty("sensor.usb", "left,right");
		long[] count = new long[1];
		assertEquals(0, device.initUsbDevicesNameEnum(count));
		assertEquals(2, count[0]);
		assertEquals("right", device.getUsbDeviceName(1));
		assertTrue(device.getUsbDevicePropertie(1).contains("1"));
		assertNull(device.getUsbDeviceName(2));
		assertNull(device.getUsbDevicePropertie(2));
		assertEquals(NOT_FOUND, device.openUsbDevice("middle", 100));
		assertEquals(0, device.openUsbDevice("right", 100));
		assertEquals(T_DEVICE_CONNECTION_TYPE.USB_COM_TYPE.swigValue(), device.getComType());
	}

	@Test
	public void serialAndPipeConnections() {
		IMsoPipe pipe = new IMsoPipe() {
		};
		assertEquals(BAD_PARAMETER, device.openDevice(-1));
		assertEquals(BAD_PARAMETER, device.openDevice(3, 0));
		assertEquals(BAD_PARAMETER, device.openDevice("", 9600));
		assertEquals(BAD_PARAMETER, device.openDevice(null, "pipe", 0));
		assertEquals(BAD_PARAMETER, device.openDevice(pipe, "pipe", 0, (short) 9));
		assertEquals(0, device.getComType());
		assertEquals(0, device.openDevice("COM3", 9600));
		assertEquals(T_DEVICE_CONNECTION_TYPE.RS232_COM_TYPE.swigValue(), device.getComType());
		assertEquals(0, device.openDevice(pipe, "pipe", 0, (short) 4));
		assertEquals(T_DEVICE_CONNECTION_TYPE.TCP_COM_TYPE.swigValue(), device.getComType());
		assertEquals(0, device.openDevice(pipe, "pipe", 0));
		assertEquals(T_DEVICE_CONNECTION_TYPE.USER_COM_TYPE.swigValue(), device.getComType());
		assertEquals(0, device.closeDevice());
		assertEquals(0, device.getComType());
		assertEquals(NOT_OPEN, device.closeDevice());
	}

	@Test
	public void nestedEnumsMapValuesBack() {
		for (T_DEVICE_CONNECTION_TYPE v : T_DEVICE_CONNECTION_TYPE.values())
			assertSame(v, T_DEVICE_CONNECTION_TYPE.swigToEnum(v.swigValue()));
		for (MorphoDevicePrivacyModeStatus v : MorphoDevicePrivacyModeStatus.values())
			assertSame(v, MorphoDevicePrivacyModeStatus.swigToEnum(v.swigValue()));
		for (MorphoDevicePrivacyModeEncryptionAlgo v : MorphoDevicePrivacyModeEncryptionAlgo.values())
			assertSame(v, MorphoDevicePrivacyModeEncryptionAlgo.swigToEnum(v.swigValue()));
		for (MorphoDevicePrivacyModeDBProcessingChoice v : MorphoDevicePrivacyModeDBProcessingChoice.values())
			assertSame(v, MorphoDevicePrivacyModeDBProcessingChoice.swigToEnum(v.swigValue()));
		for (MorphoDeviceCapability v : MorphoDeviceCapability.values())
			assertSame(v, MorphoDeviceCapability.swigToEnum(v.swigValue()));
		assertThrows(IllegalArgumentException.class, () -> T_DEVICE_CONNECTION_TYPE.swigToEnum(5));
		assertThrows(IllegalArgumentException.class, () -> MorphoDevicePrivacyModeStatus.swigToEnum(0));
		assertThrows(IllegalArgumentException.class, () -> MorphoDevicePrivacyModeEncryptionAlgo.swigToEnum(-1));
		assertThrows(IllegalArgumentException.class, () -> MorphoDevicePrivacyModeDBProcessingChoice.swigToEnum(3));
		assertThrows(IllegalArgumentException.class, () -> MorphoDeviceCapability.swigToEnum(0));
	}
}
