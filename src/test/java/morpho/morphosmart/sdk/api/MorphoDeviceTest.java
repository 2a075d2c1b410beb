/*
 * Tests MorphoDevice by calling it against MorphoSmartSDKJNI, which keeps each device's state in
 * memory and reads the simulated sensor from the system properties sensor.usb and sensor.finger.
 * Each test works on the device built by the field initializer. tearDown clears both properties
 * and deletes the device, so a property set in one test does not carry into the next. Status codes
 * are compared with the constants imported statically from MorphoSmartSDKJNI, and 0 means success.
 */
package morpho.morphosmart.sdk.api;

import static morpho.morphosmart.sdk.api.MorphoSmartSDKJNI.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import morpho.morphosmart.sdk.api.MorphoDevice.*;
import org.junit.After;
import org.junit.Test;

public class MorphoDeviceTest {
	/**
	 * JUnit 4 makes a new test instance for each test method, so every test starts with its own
	 * closed device.
	 */
	private final MorphoDevice device = new MorphoDevice();

	@After
	public void tearDown() {
		System.clearProperty("sensor.usb");
		System.clearProperty("sensor.finger");
		// Some tests have already deleted the device by this point, so this relies on a second
		// delete being harmless, which deleteTwiceAndFinalizeFreeOnce checks.
		device.delete();
	}

	/**
	 * Fixes every capture argument except the device and the list: ISO templates, no finger-vein
	 * template, no envelope, no compression and no event handler. With sensor.finger unset the
	 * result is TIMEOUT.
	 */
	static int capture(MorphoDevice device, MorphoTemplateList list) {
		return device.capture(5, (short) 0, (short) 0, (short) 1, MorphoTemplateType.TEMPLATE_ISO,
				MorphoFVPTemplateType.FVP_TEMPLATE_NONE, 255, (short) 0, 0, null, list,
				MorphoTemplateEnvelope.ENVELOPE_NONE, null, (short) 0, 0, 0, (short) 0,
				MorphoCompressAlgo.COMPRESS_NONE, (short) 0);
	}

	/**
	 * Takes a new reading and compares it with the templates already in list. score[0] receives
	 * the best similarity, and the result is 0 only for a full match.
	 */
	static int verify(MorphoDevice device, MorphoFAR far, MorphoTemplateList list, long[] score) {
		return device.verify(5, far, list, 0, null, score, new byte[1], 0, 0, 0);
	}

	/**
	 * Uses AES in ECB mode without padding, the same computation the JNI layer applies to KCVs,
	 * unlock seeds and privacy cryptograms. The block length must therefore be a multiple of 16,
	 * or doFinal throws.
	 */
	static byte[] aes(byte[] key, List<Byte> block) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		byte[] data = new byte[block.size()];
		for (int i = 0; i < data.length; i++)
			data[i] = block.get(i);
		return cipher.doFinal(data);
	}

	/**
	 * Keeps only the low 8 bits of each int. The result compares equal with the ArrayList<Byte>
	 * the device fills, because list equality looks only at the elements.
	 */
	static List<Byte> bytes(int... values) {
		List<Byte> list = new ArrayList<>();
		for (int v : values)
			list.add((byte) v);
		return list;
	}

	/**
	 * The copy is a snapshot. The 42 set before copying survives, and the 7 set afterwards on the
	 * source does not reach the copy. The copy stays open on the source's RS232 connection even
	 * after the source is deleted. Once the copy is deleted too, its calls report BAD_HANDLE.
	 */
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

	/**
	 * Two deletes and a finalize must free the native device only once. A new non-owning wrapper
	 * over the saved pointer then shows that the handle is gone.
	 */
	@Test
	public void deleteTwiceAndFinalizeFreeOnce() {
		MorphoDevice other = new MorphoDevice();
		long pointer = MorphoDevice.getCPtr(other);
		other.delete();
		other.delete();
		other.finalize();
		assertEquals(BAD_HANDLE, new MorphoDevice(pointer, false).closeDevice());
	}

	/**
	 * With ownership false, delete only drops the view's own pointer, so the view's later calls
	 * give BAD_HANDLE. The device it pointed at stays live and still opens with 0.
	 */
	@Test
	public void nonOwningWrapperLeavesTheObjectToItsOwner() {
		MorphoDevice view = new MorphoDevice(MorphoDevice.getCPtr(device), false);
		view.delete();
		assertEquals(BAD_HANDLE, view.closeDevice());
		assertEquals(0, device.openDevice(1));
	}

	/**
	 * After delete the wrapper passes handle 0. The JNI layer never hands out 0, because its
	 * counter starts at 1 on the first incrementAndGet. Every call therefore takes its no-device
	 * branch: status calls give BAD_HANDLE, and getters give null, false or COM_TYPE_NOT_SET.
	 */
	@Test
	public void deletedDevicePassesHandleZero() {
		device.delete();
		assertEquals(0, MorphoDevice.getCPtr(device));
		assertEquals(BAD_HANDLE, device.openDevice(1));
		assertEquals(BAD_HANDLE, device.getInternalError());
		assertNull(device.getProductDescriptor());
		assertFalse(device.isCSEnabled());
		assertEquals(T_DEVICE_CONNECTION_TYPE.COM_TYPE_NOT_SET.swigValue(), device.getComType());
	}

	@Test(expected = NullPointerException.class)
	public void copyOfNullThrows() {
		new MorphoDevice((MorphoDevice) null);
	}

	/**
	 * Each call passes null where an enum is expected and must throw NullPointerException before
	 * the device is reached.
	 */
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

	/**
	 * A finger is placed so that neither call stops at TIMEOUT. The null list then fails
	 * differently in each call: capture gives BAD_HANDLE because the list handle is 0, while
	 * verify gives BAD_PARAMETER because matching finds no list.
	 */
	@Test
	public void nullTemplateListIsHandleZero() {
		System.setProperty("sensor.finger", "thumb");
		assertEquals(0, device.openDevice(1));
		assertEquals(BAD_HANDLE, capture(device, null));
		assertEquals(BAD_PARAMETER, verify(device, MorphoFAR.FAR_DEFAULT, null, new long[1]));
	}

	/**
	 * sensor.usb names two sensors, so the count is 2 and index 1 is right. Index 2 is past the
	 * end, so both lookups give null. A name not on the list gives NOT_FOUND and leaves the device
	 * closed.
	 */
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

	/**
	 * Each open variant rejects its own bad input with BAD_PARAMETER, and the device stays closed.
	 * The bad inputs are a negative port, a zero baud rate, an empty port name, a null pipe, and a
	 * pipe whose type code 9 swigToEnum does not know.
	 */
	@Test
	public void serialAndPipeConnections() {
		IMsoPipe pipe = new IMsoPipe() {
		};
		assertEquals(BAD_PARAMETER, device.openDevice(-1));
		assertEquals(BAD_PARAMETER, device.openDevice(3, 0));
		assertEquals(BAD_PARAMETER, device.openDevice("", 9600));
		assertEquals(BAD_PARAMETER, device.openDevice(null, "pipe", 0));
		assertEquals(BAD_PARAMETER, device.openDevice(pipe, "pipe", 0, (short) 9));
		assertEquals(T_DEVICE_CONNECTION_TYPE.COM_TYPE_NOT_SET.swigValue(), device.getComType());
		// A successful open replaces the current connection type without a close in between.
		// Closing resets the type to COM_TYPE_NOT_SET, and a second close reports NOT_OPEN.
		assertEquals(0, device.openDevice("COM3", 9600));
		assertEquals(T_DEVICE_CONNECTION_TYPE.RS232_COM_TYPE.swigValue(), device.getComType());
		assertEquals(0, device.openDevice(pipe, "pipe", 0, (short) T_DEVICE_CONNECTION_TYPE.TCP_COM_TYPE.swigValue()));
		assertEquals(T_DEVICE_CONNECTION_TYPE.TCP_COM_TYPE.swigValue(), device.getComType());
		assertEquals(0, device.openDevice(pipe, "pipe", 0));
		assertEquals(T_DEVICE_CONNECTION_TYPE.USER_COM_TYPE.swigValue(), device.getComType());
		assertEquals(0, device.closeDevice());
		assertEquals(T_DEVICE_CONNECTION_TYPE.COM_TYPE_NOT_SET.swigValue(), device.getComType());
		assertEquals(NOT_OPEN, device.closeDevice());
	}

	/**
	 * Each nested enum must map every code back to the same constant. An unknown code, such as 5
	 * for connection types or 0 for privacy status, must throw IllegalArgumentException.
	 */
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

	/**
	 * Before opening, descriptors are null and getDescriptorBin reports NOT_OPEN. Once open,
	 * formats 0, 1 and 2 append the product, software and sensor descriptors in that order. The
	 * length overload reports the length of each, and format 3 is out of range.
	 */
	@Test
	public void identity() {
		assertNull(device.getProductDescriptor());
		assertEquals(NOT_OPEN, device.getDescriptorBin((short) 0, new long[1]));
		assertEquals(0, device.openDevice("ttyS1", 9600));
		assertTrue(device.getProductDescriptor().contains("RS232_COM_TYPE ttyS1"));
		assertTrue(device.getSensorDescriptor().contains("" + device.getSensorType()));
		ArrayList<String> text = new ArrayList<>();
		long[] length = new long[1];
		// text grows on every pass, so text.get(format) is the entry appended in this pass.
		for (short format = 0; format < 3; format++) {
			assertEquals(0, device.getDescriptorBin(format, text));
			assertEquals(0, device.getDescriptorBin(format, length));
			assertEquals(text.get(format).length(), length[0]);
		}
		assertEquals(Arrays.asList(device.getProductDescriptor(), device.getSoftwareDescriptor(), device.getSensorDescriptor()), text);
		assertEquals(BAD_PARAMETER, device.getDescriptorBin((short) 3, text));
	}

	/**
	 * getDeviceCapability also works on a closed device, where it reports UNDEFINED. Once the
	 * device is open it reports DISABLE until forceActivateHost turns host mode on, and ENABLE
	 * after that.
	 */
	@Test
	public void hostMode() {
		MorphoDeviceCapability[] capability = new MorphoDeviceCapability[1];
		assertEquals(0, device.getDeviceCapability(capability));
		assertEquals(MorphoDeviceCapability.UNDEFINED, capability[0]);
		device.openDevice(1);
		device.getDeviceCapability(capability);
		assertEquals(MorphoDeviceCapability.DISABLE, capability[0]);
		assertFalse(device.isHostCapable());
		assertEquals(0, device.forceActivateHost());
		assertTrue(device.isHostCapable());
		device.getDeviceCapability(capability);
		assertEquals(MorphoDeviceCapability.ENABLE, capability[0]);
	}

	/**
	 * comSend keeps its first size words as the one pending reply, and comReceive returns that
	 * reply once. A size larger than the array is BAD_PARAMETER. Here three words with size 2 come
	 * back as 1 and 2, and the next receive times out.
	 */
	@Test
	public void rawExchangeEchoes() {
		device.openDevice(1);
		ArrayList<Byte> reply = new ArrayList<>();
		assertEquals(TIMEOUT, device.comReceive(10, reply));
		assertEquals(BAD_PARAMETER, device.comSend(10, new short[] { 1 }, 2));
		assertEquals(0, device.comSend(10, new short[] { 1, 2, 3 }, 2));
		assertEquals(0, device.comReceive(10, reply));
		assertEquals(bytes(1, 2), reply);
		assertEquals(TIMEOUT, device.comReceive(10, reply));
	}

	/**
	 * rebootSoft drops the pending reply and ends offered security, which the TIMEOUT receive and
	 * config 0 show. It keeps the int and byte parameters, the security level, the CS flag and the
	 * strategy mode. Int and byte parameters sit in separate tables, so byte tag 2 is NOT_FOUND as
	 * an int and int tag 1 is NOT_FOUND as bytes.
	 */
	@Test
	public void configurationSurvivesRebootSoft() {
		device.openDevice(1);
		int[] value = new int[1];
		ArrayList<Byte> data = new ArrayList<>();
		assertEquals(NOT_FOUND, device.getConfigParam(1, value));
		assertEquals(0, device.setConfigParam(1, 10));
		assertEquals(0, device.setConfigParam(2, new byte[] { 5, 6 }));
		assertEquals(NOT_FOUND, device.getConfigParam(2, value));
		assertEquals(NOT_FOUND, device.getConfigParam(1, data));
		device.setSecurityLevel(3);
		device.enableCS(true);
		device.setStrategyAcquisitionMode((short) 4);
		device.comSend(10, new short[] { 1 }, 1);
		device.offeredSecuOpen(new IMsoSecu() {
		});
		assertEquals(0, device.rebootSoft());
		assertEquals(TIMEOUT, device.comReceive(10, data));
		byte[] config = new byte[1];
		device.getSecuConfig(new String[1], config, new MorphoFAR[1]);
		assertEquals(0, config[0]);
		assertEquals(0, device.getConfigParam(1, value));
		assertEquals(10, value[0]);
		assertEquals(0, device.getConfigParam(2, data));
		assertEquals(bytes(5, 6), data);
		device.getSecurityLevel(value);
		assertEquals(3, value[0]);
		assertTrue(device.isCSEnabled());
		assertEquals(4, device.getStrategyAcquisitionMode());
	}

	/**
	 * The user area holds a single value. An empty array is BAD_PARAMETER, a second set replaces
	 * the first, and the second remove reports NOT_FOUND.
	 */
	@Test
	public void userArea() {
		device.openDevice(1);
		ArrayList<Byte> data = new ArrayList<>();
		assertEquals(NOT_FOUND, device.getUserAreaData(data));
		assertEquals(BAD_PARAMETER, device.setUserAreaData(new byte[0]));
		assertEquals(0, device.setUserAreaData(new byte[] { 1, 2 }));
		assertEquals(0, device.setUserAreaData(new byte[] { 3 }));
		assertEquals(0, device.getUserAreaData(data));
		assertEquals(bytes(3), data);
		assertEquals(0, device.removeUserAreaData());
		assertEquals(NOT_FOUND, device.removeUserAreaData());
	}

	/**
	 * getSecuConfig packs the open channels into config bits. With both offered security and the
	 * tunnel open it is 3, after offeredSecuClose it is 2, and after tunnelingClose it is 0.
	 * minMsl echoes the security level, here 2.
	 */
	@Test
	public void secureChannel() {
		IMsoSecu secu = new IMsoSecu() {
		};
		device.openDevice(1);
		String[] serial = new String[1];
		byte[] config = new byte[1];
		MorphoFAR[] far = new MorphoFAR[1];
		long[] level = new long[1];
		assertEquals(BAD_PARAMETER, device.offeredSecuOpen(null));
		assertEquals(BAD_PARAMETER, device.tunnelingOpen(secu, new byte[0]));
		assertEquals(0, device.offeredSecuOpen(secu));
		assertEquals(0, device.tunnelingOpen(secu, new byte[] { 1 }));
		device.setSecurityLevel(2);
		assertEquals(0, device.getSecuConfig(serial, config, far, level));
		assertNotNull(serial[0]);
		assertEquals(3, config[0]);
		assertNull(far[0]);
		assertEquals(2, level[0]);
		// The null lists make this match fail, but the call still records FAR_1_IN_100, which the
		// next getSecuConfig returns. Before any match call, far is null.
		device.verifyMatch(MorphoFAR.FAR_1_IN_100, null, null, new long[1]);
		device.offeredSecuClose();
		device.getSecuConfig(serial, config, far);
		assertEquals(2, config[0]);
		assertEquals(MorphoFAR.FAR_1_IN_100, far[0]);
		device.tunnelingClose();
		device.getSecuConfig(serial, config, far);
		assertEquals(0, config[0]);

		// Certificates keep the order they were stored in, so index 1 is {2, 3} and index 2 does
		// not exist. A PKCS#12 token is accepted only if its counter is above the last accepted
		// one: 5 a second time is REFUSED, and 6 is accepted.
		ArrayList<Byte> certificate = new ArrayList<>();
		assertEquals(BAD_PARAMETER, device.secuStoCertif(new byte[0]));
		device.secuStoCertif(new byte[] { 1 });
		device.secuStoCertif(new byte[] { 2, 3 });
		assertEquals(0, device.secuReadCertificate((short) 1, certificate));
		assertEquals(bytes(2, 3), certificate);
		assertEquals(NOT_FOUND, device.secuReadCertificate((short) 2, certificate));
		assertEquals(0, device.secuStoPkcs12(new byte[] { 1 }, 5));
		assertEquals(REFUSED, device.secuStoPkcs12(new byte[] { 1 }, 5));
		assertEquals(0, device.secuStoPkcs12(new byte[] { 1 }, 6));

		// Appends one algorithm code per loaded key, Ks first and then Kprivacy. Here 0 comes from
		// the 16-byte Ks and 1 from the 32-byte Kprivacy.
		ArrayList<Byte> crypto = new ArrayList<>();
		device.loadKs(new byte[16]);
		device.loadKprivacy(new byte[32]);
		assertEquals(0, device.getCryptoInfo(crypto));
		assertEquals(bytes(0, 1), crypto);
	}

	/**
	 * Ks must be 16 or 32 bytes long, so 8 bytes is BAD_PARAMETER. loadKsSecurely is REFUSED until
	 * offered security or a tunnel is open. Its signed form also needs a non-empty signature and
	 * host certificate.
	 */
	@Test
	public void sessionKeyAndUnlock() throws Exception {
		byte[] key16 = new byte[16], key32 = new byte[32], kcv = new byte[3], id = { 9 };
		Arrays.fill(key32, (byte) 7);
		device.openDevice(1);
		assertEquals(NOT_FOUND, device.getKCV((short) 0, id, kcv));
		assertEquals(BAD_PARAMETER, device.loadKs(new byte[8]));
		assertEquals(REFUSED, device.loadKsSecurely(key32));
		assertEquals(0, device.loadKs(key16));
		assertEquals(0, device.getKCV((short) 0, id, kcv));
		// The KCV is the first three bytes of a zero block encrypted under Ks, recomputed here
		// with aes.
		assertArrayEquals(Arrays.copyOf(aes(key16, bytes(new int[16])), 3), kcv);
		device.tunnelingOpen(new IMsoSecu() {
		}, id);
		assertEquals(BAD_PARAMETER, device.loadKsSecurely(key32, new byte[0], id));
		assertEquals(0, device.loadKsSecurely(key32, id, id));

		// Each getUnlockSeed makes a new 16-byte seed. unlock succeeds only for that seed
		// encrypted under the current Ks, which is key32 after loadKsSecurely. A declared id size
		// of 2 for a 1-byte id is BAD_PARAMETER, and the cipher made with key16 is REFUSED.
		ArrayList<Byte> seed = new ArrayList<>();
		assertEquals(0, device.getUnlockSeed(seed));
		assertEquals(16, seed.size());
		byte[] ciphered = aes(key32, seed);
		assertEquals(BAD_PARAMETER, device.unlock(id, 2, ciphered, 16));
		assertEquals(REFUSED, device.unlock(id, 1, aes(key16, seed), 16));
		assertEquals(0, device.unlock(id, 1, ciphered, 16));
	}

	/**
	 * Both the flag and the diversification data are stored. Each isDataEncryptionEnabled call
	 * appends the stored data, so the list ends with 9 from the first read and 8 from the second.
	 */
	@Test
	public void dataEncryption() {
		device.openDevice(1);
		ArrayList<Byte> data = new ArrayList<>();
		assertEquals(0, device.enableDataEncryption(true, new byte[] { 9 }));
		assertTrue(device.isDataEncryptionEnabled(data));
		assertEquals(0, device.enableDataEncryption(false, new byte[] { 8 }));
		assertFalse(device.isDataEncryptionEnabled(data));
		assertEquals(bytes(9, 8), data);
	}

	/**
	 * Enabling privacy mode is refused while no Kprivacy is loaded. loadKprivacySecurely takes a
	 * key only together with the privacy seed encrypted under that same key, so the cryptogram
	 * made with key16 is refused. getPrivacyInfo appends the status code and the key's algorithm
	 * code. info accumulates: 18 and 1 come from the 32-byte key, then 18 and 0 after the 16-byte
	 * key replaces it.
	 */
	@Test
	public void privacyMode() throws Exception {
		byte[] key16 = new byte[16], key32 = new byte[32];
		MorphoDevicePrivacyModeStatus[] status = new MorphoDevicePrivacyModeStatus[1];
		MorphoDevicePrivacyModeDBProcessingChoice erase = MorphoDevicePrivacyModeDBProcessingChoice.PRIVACY_MODE_DB_PROCESSING_ERASE;
		device.openDevice(1);
		assertEquals(0, device.getPrivacyModeStatus(status));
		assertEquals(MorphoDevicePrivacyModeStatus.PRIVACY_MODE_DISABLED, status[0]);
		assertEquals(REFUSED, device.setPrivacyModeStatus(MorphoDevicePrivacyModeStatus.PRIVACY_MODE_ENABLED, erase));
		ArrayList<Byte> seed = new ArrayList<>();
		assertEquals(0, device.getPrivacySeed(seed));
		assertEquals(REFUSED, device.loadKprivacySecurely(key32, aes(key16, seed)));
		assertEquals(0, device.loadKprivacySecurely(key32, aes(key32, seed)));
		assertEquals(0, device.setPrivacyModeStatus(MorphoDevicePrivacyModeStatus.PRIVACY_MODE_PARTIAL_ENABLED, erase));
		device.getPrivacyModeStatus(status);
		assertEquals(MorphoDevicePrivacyModeStatus.PRIVACY_MODE_PARTIAL_ENABLED, status[0]);
		ArrayList<Byte> info = new ArrayList<>();
		assertEquals(0, device.getPrivacyInfo(info));
		assertEquals(0, device.loadKprivacy(key16));
		device.getPrivacyInfo(info);
		assertEquals(bytes(18, 1, 18, 0), info);
	}

	/**
	 * Acquisition depends on sensor.finger: with it unset, getImage and capture time out, and once
	 * it is set they return 0. cancelLiveAcquisition only needs an open device, so it gives
	 * NOT_OPEN after the close.
	 */
	@Test
	public void acquisitionNeedsAFinger() {
		MorphoImage image = new MorphoImage();
		device.openDevice(1);
		assertEquals(TIMEOUT, device.getImage(5, (short) 0, MorphoCompressAlgo.COMPRESS_NONE, (short) 0, 0, null, image, (short) 0, (short) 0));
		assertEquals(TIMEOUT, capture(device, new MorphoTemplateList()));
		System.setProperty("sensor.finger", "index");
		assertEquals(0, device.getImage(5, (short) 0, MorphoCompressAlgo.COMPRESS_WAVELET, (short) 10, 0, null, image, (short) 0, (short) 0));
		assertEquals(0, capture(device, new MorphoTemplateList()));
		assertEquals(0, device.cancelLiveAcquisition());
		device.closeDevice();
		assertEquals(NOT_OPEN, device.cancelLiveAcquisition());
	}

	/**
	 * The score is the share of bytes that are equal at the same position, out of the longer
	 * reading. abcd against itself scores 100 and matches. abxd shares 3 of 4 bytes, giving 75 and
	 * NO_MATCH, and an empty list is BAD_PARAMETER. convertPkFVP appends the templates of enrolled
	 * to other, after which one pair scores 100.
	 */
	@Test
	public void matching() {
		MorphoTemplateList enrolled = new MorphoTemplateList(), other = new MorphoTemplateList();
		long[] score = new long[1];
		device.openDevice(1);
		System.setProperty("sensor.finger", "abcd");
		capture(device, enrolled);
		assertEquals(0, verify(device, MorphoFAR.FAR_DEFAULT, enrolled, score));
		assertEquals(100, score[0]);
		System.setProperty("sensor.finger", "abxd");
		assertEquals(NO_MATCH, verify(device, MorphoFAR.FAR_DEFAULT, enrolled, score));
		assertEquals(75, score[0]);
		assertEquals(BAD_PARAMETER, verify(device, MorphoFAR.FAR_DEFAULT, other, score));
		assertEquals(BAD_PARAMETER, device.convertPkFVP(other, enrolled));
		capture(device, other);
		assertEquals(NO_MATCH, device.verifyMatch(MorphoFAR.FAR_1_IN_100, enrolled, other, score));
		assertEquals(75, score[0]);
		assertEquals(0, device.convertPkFVP(enrolled, other));
		assertEquals(0, device.verifyMatch(MorphoFAR.FAR_1_IN_100, enrolled, other, score));
		assertEquals(100, score[0]);
	}

	/**
	 * getDatabase binds to the MorphoDatabase passed in. A null one has handle 0 and gives
	 * BAD_HANDLE.
	 */
	@Test
	public void database() {
		device.openDevice(1);
		assertEquals(0, device.getDatabase((short) 0, "db0", new MorphoDatabase()));
		assertEquals(BAD_HANDLE, device.getDatabase((short) 1, "db1", null));
	}

	/**
	 * Before opening, setLoggingMode fails with NOT_OPEN, and getInternalError keeps that code.
	 * Each capture adds a line with its status to the log that getFFDLogs returns. Only non-zero
	 * statuses are stored as the internal error, so the later successful capture leaves the first
	 * capture's TIMEOUT in place.
	 */
	@Test
	public void loggingAndDiagnostics() {
		assertEquals(NOT_OPEN, device.setLoggingMode(MorphoLogMode.LOG_TO_FILE));
		assertEquals(NOT_OPEN, device.getInternalError());
		device.openDevice(1);
		assertEquals(0, device.setLoggingMode(MorphoLogMode.LOG_TO_CONSOLE));
		assertEquals(0, device.setLoggingLevelOfGroup(1, MorphoLogLevel.LOG_LEVEL_ERROR));
		assertEquals(0, device.setLoggingLevelOfGroup(2, MorphoLogLevel.LOG_LEVEL_DEBUG));
		capture(device, new MorphoTemplateList());
		System.setProperty("sensor.finger", "thumb");
		capture(device, new MorphoTemplateList());
		ArrayList<String> log = new ArrayList<>();
		assertEquals(0, device.getFFDLogs(log));
		assertEquals(Arrays.asList("capture: " + TIMEOUT, "capture: 0"), log);
		assertEquals(TIMEOUT, device.getInternalError());
	}
}
