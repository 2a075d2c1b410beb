/*
 * Stand-in for the native layer and the fingerprint sensor behind it, which these machines lack.
 * It keeps each device's state in memory and computes every answer from what it is given.
 * Settings (system properties): sensor.usb, the sensor names on the simulated USB bus,
 * comma-separated (unset: one sensor); sensor.finger, a text that stands for the finger on the
 * sensor (unset: no finger is placed).
 */
package morpho.morphosmart.sdk.api;

import static morpho.morphosmart.sdk.api.MorphoDevice.MorphoDeviceCapability.*;
import static morpho.morphosmart.sdk.api.MorphoDevice.MorphoDevicePrivacyModeEncryptionAlgo.*;
import static morpho.morphosmart.sdk.api.MorphoDevice.T_DEVICE_CONNECTION_TYPE.*;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.ToIntFunction;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import morpho.morphosmart.sdk.api.MorphoDevice.*;

public class MorphoSmartSDKJNI {
	public static final int BAD_HANDLE = -1, NOT_OPEN = -2, BAD_PARAMETER = -3, NOT_FOUND = -4,
			TIMEOUT = -5, NO_MATCH = -6, REFUSED = -7;
	private static final int SENSOR_TYPE = 1;

	/** Handle to what it stands for: a Device, a TemplateList, an Image or a Database. */
	private static final Map<Long, Object> handles = new ConcurrentHashMap<>();
	private static final AtomicLong lastHandle = new AtomicLong();
	private static final SecureRandom random = new SecureRandom();

	private static class Device implements Cloneable {
		T_DEVICE_CONNECTION_TYPE com; // null while closed
		String link;
		boolean host, cs, offered, tunnel, encryption;
		short[] reply;
		byte[] userArea, pkcs12, ks, kprivacy, unlockSeed, privacySeed, diversification;
		int level, error, logMode;
		short strategy;
		long counter = Long.MIN_VALUE;
		MorphoFAR far;
		MorphoDevicePrivacyModeStatus privacy = MorphoDevicePrivacyModeStatus.PRIVACY_MODE_DISABLED;
		Map<Integer, Integer> ints = new HashMap<>(), levels = new HashMap<>();
		Map<Integer, byte[]> bytes = new HashMap<>();
		List<byte[]> certs = new ArrayList<>();
		List<String> log = new ArrayList<>();

		/** Stored arrays are only ever replaced, so only the collections need copying. */
		Device copy() {
			try {
				Device c = (Device) clone();
				c.ints = new HashMap<>(ints);
				c.levels = new HashMap<>(levels);
				c.bytes = new HashMap<>(bytes);
				c.certs = new ArrayList<>(certs);
				c.log = new ArrayList<>(log);
				return c;
			} catch (CloneNotSupportedException e) {
				throw new AssertionError(e);
			}
		}
	}

	private record Template(byte[] data, int type) {
	}

	private static class TemplateList extends ArrayList<Template> {
	}

	private record Image(byte[] data) {
	}

	private record Database(short index, String path) {
	}

	private static long put(Object o) {
		long h = lastHandle.incrementAndGet();
		handles.put(h, o);
		return h;
	}

	private static <T> T get(long h, Class<T> kind) {
		Object o = handles.get(h);
		return kind.isInstance(o) ? kind.cast(o) : null;
	}

	private static Device opened(long h) {
		Device d = get(h, Device.class);
		return d != null && d.com != null ? d : null;
	}

	/** Runs a device call: bad handle, or not open when needed; a non-zero status is kept. */
	private static int run(long h, boolean needOpen, ToIntFunction<Device> f) {
		Device d = get(h, Device.class);
		if (d == null)
			return BAD_HANDLE;
		synchronized (d) {
			int s = needOpen && d.com == null ? NOT_OPEN : f.applyAsInt(d);
			if (s != 0)
				d.error = s;
			return s;
		}
	}

	private static int run(long h, ToIntFunction<Device> f) {
		return run(h, true, f);
	}

	private static void add(List<Byte> out, byte[] b) {
		if (b != null)
			for (byte x : b)
				out.add(x);
	}

	private static boolean empty(byte[] b) {
		return b == null || b.length == 0;
	}

	private static boolean keySize(byte[] k) {
		return k != null && (k.length == 16 || k.length == 32);
	}

	private static byte algo(byte[] k) {
		return (byte) (k.length == 16 ? PRIVACY_ENCRYPTION_ALGO_AES128 : PRIVACY_ENCRYPTION_ALGO_AES256).swigValue();
	}

	private static byte[] aes(byte[] key, byte[] block) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			return c.doFinal(block);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] seed() {
		byte[] s = new byte[16];
		random.nextBytes(s);
		return s;
	}

	private static String[] usb() {
		String p = System.getProperty("sensor.usb", "sensor");
		return p.isEmpty() ? new String[0] : p.split(",");
	}

	private static byte[] finger() {
		String f = System.getProperty("sensor.finger");
		return f == null || f.isEmpty() ? null : f.getBytes(StandardCharsets.UTF_8);
	}

	private static MorphoFAR far(int value) {
		for (MorphoFAR f : MorphoFAR.values())
			if (f.swigValue() == value)
				return f;
		return null;
	}

	/** Descriptor format 0 is the product, 1 the software, 2 the sensor; null while closed. */
	private static String descriptor(Device d, int format) {
		if (d == null)
			return null;
		return format == 0 ? "Product on " + d.com + " " + d.link
				: format == 1 ? "Software: MorphoSmartSDKJNI stand-in" : "Sensor type " + SENSOR_TYPE;
	}

	private static int open(long h, T_DEVICE_CONNECTION_TYPE com, String link, boolean valid) {
		return run(h, false, d -> {
			if (!valid)
				return BAD_PARAMETER;
			d.com = com;
			d.link = link;
			return 0;
		});
	}

	/** An acquisition: no finger is a timeout at once; each adds a line to the device's log. */
	private static int acquire(long h, String what, ToIntFunction<byte[]> f) {
		return run(h, d -> {
			byte[] finger = finger();
			int s = finger == null ? TIMEOUT : f.applyAsInt(finger);
			d.log.add(what + ": " + s);
			return s;
		});
	}

	/** The best similarity of two templates in percent; 100 is a match. */
	private static int match(List<Template> a, List<Template> b, long[] score) {
		if (a == null || b == null || a.isEmpty() || b.isEmpty())
			return BAD_PARAMETER;
		long best = 0;
		for (Template x : a)
			for (Template y : b) {
				int same = 0;
				for (int i = 0; i < Math.min(x.data.length, y.data.length); i++)
					if (x.data[i] == y.data[i])
						same++;
				best = Math.max(best, same * 100L / Math.max(x.data.length, y.data.length));
			}
		score[0] = best;
		return best == 100 ? 0 : NO_MATCH;
	}

	private static int loadKey(long h, byte[] key, boolean privacy) {
		return run(h, d -> {
			if (!keySize(key))
				return BAD_PARAMETER;
			if (privacy)
				d.kprivacy = key.clone();
			else
				d.ks = key.clone();
			return 0;
		});
	}

	public static long new_MorphoDevice__SWIG_0() {
		return put(new Device());
	}

	public static long new_MorphoDevice__SWIG_1(long h, MorphoDevice source) {
		Device d = get(h, Device.class);
		if (d == null)
			throw new NullPointerException("MorphoDevice null reference");
		synchronized (d) {
			return put(d.copy());
		}
	}

	public static void delete_MorphoDevice(long h) {
		if (get(h, Device.class) == null)
			throw new IllegalStateException("MorphoDevice " + h + " is not live");
		handles.remove(h);
	}

	public static long new_MorphoTemplateList() {
		return put(new TemplateList());
	}

	public static long new_MorphoImage() {
		return put(new Image(null));
	}

	public static long new_MorphoDatabase() {
		return put(new Database((short) 0, null));
	}

	public static String MorphoDevice_productDescriptor_get(long h, MorphoDevice self) {
		return descriptor(opened(h), 0);
	}

	public static String MorphoDevice_softwareDescriptor_get(long h, MorphoDevice self) {
		return descriptor(opened(h), 1);
	}

	public static String MorphoDevice_sensorDescriptor_get(long h, MorphoDevice self) {
		return descriptor(opened(h), 2);
	}

	public static int MorphoDevice_getDescriptorBin__SWIG_0(long h, MorphoDevice self, short format, ArrayList<String> out) {
		return run(h, d -> {
			if (format < 0 || format > 2)
				return BAD_PARAMETER;
			out.add(descriptor(d, format));
			return 0;
		});
	}

	public static int MorphoDevice_getDescriptorBin__SWIG_1(long h, MorphoDevice self, short format, long[] length) {
		ArrayList<String> text = new ArrayList<>();
		int s = MorphoDevice_getDescriptorBin__SWIG_0(h, self, format, text);
		if (s == 0)
			length[0] = text.get(0).length();
		return s;
	}

	public static int MorphoDevice_getSensorType(long h, MorphoDevice self) {
		return opened(h) == null ? 0 : SENSOR_TYPE;
	}

	public static int MorphoDevice_initUsbDevicesNameEnum(long h, MorphoDevice self, long[] count) {
		return run(h, false, d -> {
			count[0] = usb().length;
			return 0;
		});
	}

	public static String MorphoDevice_getUsbDeviceName(long h, MorphoDevice self, long index) {
		String[] names = usb();
		return get(h, Device.class) == null || index < 0 || index >= names.length ? null : names[(int) index];
	}

	public static String MorphoDevice_getUsbDevicePropertie(long h, MorphoDevice self, long index) {
		String name = MorphoDevice_getUsbDeviceName(h, self, index);
		return name == null ? null : name + " at USB bus position " + index;
	}

	public static int MorphoDevice_openUsbDevice(long h, MorphoDevice self, String name, long timeout) {
		return Arrays.asList(usb()).contains(name) ? open(h, USB_COM_TYPE, name, true) : run(h, false, d -> NOT_FOUND);
	}

	public static int MorphoDevice_openDevice__SWIG_0(long h, MorphoDevice self, int port, int baud) {
		return open(h, RS232_COM_TYPE, "port " + port, port >= 0 && baud > 0);
	}

	public static int MorphoDevice_openDevice__SWIG_1(long h, MorphoDevice self, int port) {
		return open(h, RS232_COM_TYPE, "port " + port, port >= 0);
	}

	public static int MorphoDevice_openDevice__SWIG_2(long h, MorphoDevice self, String name, int baud) {
		return open(h, RS232_COM_TYPE, name, name != null && !name.isEmpty() && baud > 0);
	}

	public static int MorphoDevice_openDevice__SWIG_3(long h, MorphoDevice self, IMsoPipe pipe, String name, long param, short type) {
		T_DEVICE_CONNECTION_TYPE com;
		try {
			com = T_DEVICE_CONNECTION_TYPE.swigToEnum(type);
		} catch (IllegalArgumentException e) {
			com = null;
		}
		return open(h, com, name, pipe != null && com != null);
	}

	public static int MorphoDevice_openDevice__SWIG_4(long h, MorphoDevice self, IMsoPipe pipe, String name, long param) {
		return open(h, USER_COM_TYPE, name, pipe != null);
	}

	public static long MorphoDevice_getComType(long h, MorphoDevice self) {
		Device d = opened(h);
		return (d == null ? COM_TYPE_NOT_SET : d.com).swigValue();
	}

	public static int MorphoDevice_closeDevice(long h, MorphoDevice self) {
		return run(h, d -> {
			d.com = null;
			return 0;
		});
	}

	public static boolean MorphoDevice_isHostCapable(long h, MorphoDevice self) {
		Device d = get(h, Device.class);
		return d != null && d.host;
	}

	public static int MorphoDevice_forceActivateHost(long h, MorphoDevice self) {
		return run(h, d -> {
			d.host = true;
			return 0;
		});
	}

	public static int MorphoDevice_getDeviceCapability(long h, MorphoDevice self, MorphoDeviceCapability[] capability) {
		return run(h, false, d -> {
			capability[0] = d.com == null ? UNDEFINED : d.host ? ENABLE : DISABLE;
			return 0;
		});
	}

	public static int MorphoDevice_comSend(long h, MorphoDevice self, long timeout, short[] data, long size) {
		return run(h, d -> {
			if (size > data.length)
				return BAD_PARAMETER;
			d.reply = Arrays.copyOf(data, (int) size);
			return 0;
		});
	}

	public static int MorphoDevice_comReceive(long h, MorphoDevice self, long timeout, ArrayList<Byte> out) {
		return run(h, d -> {
			if (d.reply == null)
				return TIMEOUT;
			for (short s : d.reply)
				out.add((byte) s);
			d.reply = null;
			return 0;
		});
	}

	public static int MorphoDevice_setConfigParam__SWIG_0(long h, MorphoDevice self, int tag, int value) {
		return run(h, d -> {
			d.ints.put(tag, value);
			return 0;
		});
	}

	public static int MorphoDevice_setConfigParam__SWIG_1(long h, MorphoDevice self, int tag, byte[] value) {
		return run(h, d -> {
			d.bytes.put(tag, value.clone());
			return 0;
		});
	}

	public static int MorphoDevice_getConfigParam__SWIG_0(long h, MorphoDevice self, int tag, int[] value) {
		return run(h, d -> {
			Integer v = d.ints.get(tag);
			if (v == null)
				return NOT_FOUND;
			value[0] = v;
			return 0;
		});
	}

	public static int MorphoDevice_getConfigParam__SWIG_1(long h, MorphoDevice self, int tag, ArrayList<Byte> value) {
		return run(h, d -> {
			byte[] v = d.bytes.get(tag);
			if (v == null)
				return NOT_FOUND;
			add(value, v);
			return 0;
		});
	}

	public static int MorphoDevice_setSecurityLevel(long h, MorphoDevice self, int level) {
		return run(h, d -> {
			d.level = level;
			return 0;
		});
	}

	public static int MorphoDevice_getSecurityLevel(long h, MorphoDevice self, int[] level) {
		return run(h, d -> {
			level[0] = d.level;
			return 0;
		});
	}

	public static int MorphoDevice_enableCS(long h, MorphoDevice self, boolean enabled) {
		return run(h, d -> {
			d.cs = enabled;
			return 0;
		});
	}

	public static boolean MorphoDevice_isCSEnabled(long h, MorphoDevice self) {
		Device d = opened(h);
		return d != null && d.cs;
	}

	public static int MorphoDevice_setStrategyAcquisitionMode(long h, MorphoDevice self, short mode) {
		return run(h, d -> {
			d.strategy = mode;
			return 0;
		});
	}

	public static short MorphoDevice_getStrategyAcquisitionMode(long h, MorphoDevice self) {
		Device d = opened(h);
		return d == null ? 0 : d.strategy;
	}

	/** Ends the offered security and the tunnel and drops a pending reply; settings stay. */
	public static int MorphoDevice_rebootSoft(long h, MorphoDevice self) {
		return run(h, d -> {
			d.offered = d.tunnel = false;
			d.reply = null;
			return 0;
		});
	}

	public static int MorphoDevice_setUserAreaData(long h, MorphoDevice self, byte[] data) {
		return run(h, d -> {
			if (empty(data))
				return BAD_PARAMETER;
			d.userArea = data.clone();
			return 0;
		});
	}

	public static int MorphoDevice_getUserAreaData(long h, MorphoDevice self, ArrayList<Byte> data) {
		return run(h, d -> {
			if (d.userArea == null)
				return NOT_FOUND;
			add(data, d.userArea);
			return 0;
		});
	}

	public static int MorphoDevice_removeUserAreaData(long h, MorphoDevice self) {
		return run(h, d -> {
			if (d.userArea == null)
				return NOT_FOUND;
			d.userArea = null;
			return 0;
		});
	}

	public static int MorphoDevice_offeredSecuOpen(long h, MorphoDevice self, IMsoSecu callback) {
		return run(h, d -> {
			if (callback == null)
				return BAD_PARAMETER;
			d.offered = true;
			return 0;
		});
	}

	public static int MorphoDevice_offeredSecuClose(long h, MorphoDevice self) {
		return run(h, d -> {
			d.offered = false;
			return 0;
		});
	}

	public static int MorphoDevice_tunnelingOpen(long h, MorphoDevice self, IMsoSecu callback, byte[] hostCertificate) {
		return run(h, d -> {
			if (callback == null || empty(hostCertificate))
				return BAD_PARAMETER;
			d.tunnel = true;
			return 0;
		});
	}

	public static int MorphoDevice_tunnelingClose(long h, MorphoDevice self) {
		return run(h, d -> {
			d.tunnel = false;
			return 0;
		});
	}

	public static int MorphoDevice_secuStoCertif(long h, MorphoDevice self, byte[] certificate) {
		return run(h, d -> {
			if (empty(certificate))
				return BAD_PARAMETER;
			d.certs.add(certificate.clone());
			return 0;
		});
	}

	public static int MorphoDevice_secuReadCertificate(long h, MorphoDevice self, short index, ArrayList<Byte> certificate) {
		return run(h, d -> {
			if (index < 0 || index >= d.certs.size())
				return NOT_FOUND;
			add(certificate, d.certs.get(index));
			return 0;
		});
	}

	public static int MorphoDevice_secuStoPkcs12(long h, MorphoDevice self, byte[] token, int antiReplayCounter) {
		return run(h, d -> {
			if (antiReplayCounter <= d.counter)
				return REFUSED;
			d.counter = antiReplayCounter;
			d.pkcs12 = token;
			return 0;
		});
	}

	public static int MorphoDevice_getSecuConfig__SWIG_0(long h, MorphoDevice self, String[] serial, byte[] config, MorphoFAR[] far, long[] minMsl) {
		return run(h, d -> {
			minMsl[0] = d.level;
			return MorphoDevice_getSecuConfig__SWIG_1(h, self, serial, config, far);
		});
	}

	/** Config bit 0 is the offered security, bit 1 the tunnel. */
	public static int MorphoDevice_getSecuConfig__SWIG_1(long h, MorphoDevice self, String[] serial, byte[] config, MorphoFAR[] far) {
		return run(h, d -> {
			serial[0] = String.format("SN%010d", h);
			config[0] = (byte) ((d.offered ? 1 : 0) | (d.tunnel ? 2 : 0));
			far[0] = d.far;
			return 0;
		});
	}

	public static int MorphoDevice_getCryptoInfo(long h, MorphoDevice self, ArrayList<Byte> out) {
		return run(h, d -> {
			for (byte[] key : new byte[][] { d.ks, d.kprivacy })
				if (key != null)
					out.add(algo(key));
			return 0;
		});
	}

	public static int MorphoDevice_loadKs(long h, MorphoDevice self, byte[] key) {
		return loadKey(h, key, false);
	}

	public static int MorphoDevice_loadKsSecurely__SWIG_0(long h, MorphoDevice self, byte[] key) {
		return run(h, d -> d.offered || d.tunnel ? loadKey(h, key, false) : REFUSED);
	}

	public static int MorphoDevice_loadKsSecurely__SWIG_1(long h, MorphoDevice self, byte[] key, byte[] signature, byte[] hostCertificate) {
		return run(h, d -> empty(signature) || empty(hostCertificate) ? BAD_PARAMETER
				: MorphoDevice_loadKsSecurely__SWIG_0(h, self, key));
	}

	/** The KCV is the start of the key's encryption of a zero block; key 0 is Ks, 1 Kprivacy. */
	public static int MorphoDevice_getKCV(long h, MorphoDevice self, short keyId, byte[] secretId, byte[] kcv) {
		return run(h, d -> {
			byte[] key = keyId == 0 ? d.ks : keyId == 1 ? d.kprivacy : null;
			if (key == null)
				return NOT_FOUND;
			System.arraycopy(aes(key, new byte[16]), 0, kcv, 0, Math.min(16, kcv.length));
			return 0;
		});
	}

	public static int MorphoDevice_getUnlockSeed(long h, MorphoDevice self, ArrayList<Byte> seed) {
		return run(h, d -> {
			add(seed, d.unlockSeed = seed());
			return 0;
		});
	}

	public static int MorphoDevice_unlock(long h, MorphoDevice self, byte[] secretId, long secretIdSize, byte[] cipheredSeed, long cipheredSeedSize) {
		return run(h, d -> {
			if (secretId.length != secretIdSize || cipheredSeed.length != cipheredSeedSize)
				return BAD_PARAMETER;
			return d.ks != null && d.unlockSeed != null && Arrays.equals(cipheredSeed, aes(d.ks, d.unlockSeed)) ? 0 : REFUSED;
		});
	}

	public static int MorphoDevice_enableDataEncryption(long h, MorphoDevice self, boolean enabled, byte[] diversification) {
		return run(h, d -> {
			d.encryption = enabled;
			d.diversification = diversification == null ? null : diversification.clone();
			return 0;
		});
	}

	public static boolean MorphoDevice_isDataEncryptionEnabled(long h, MorphoDevice self, ArrayList<Byte> diversification) {
		Device d = opened(h);
		if (d == null)
			return false;
		add(diversification, d.diversification);
		return d.encryption;
	}

	public static int MorphoDevice_getPrivacySeed(long h, MorphoDevice self, ArrayList<Byte> seed) {
		return run(h, d -> {
			add(seed, d.privacySeed = seed());
			return 0;
		});
	}

	public static int MorphoDevice_loadKprivacy(long h, MorphoDevice self, byte[] key) {
		return loadKey(h, key, true);
	}

	public static int MorphoDevice_loadKprivacySecurely(long h, MorphoDevice self, byte[] key, byte[] cryptogram) {
		return run(h, d -> keySize(key) && (d.privacySeed == null || !Arrays.equals(cryptogram, aes(key, d.privacySeed)))
				? REFUSED : loadKey(h, key, true));
	}

	public static int MorphoDevice_setPrivacyModeStatus(long h, MorphoDevice self, int status, int dbProcessing) {
		return run(h, d -> {
			MorphoDevicePrivacyModeStatus s = MorphoDevicePrivacyModeStatus.swigToEnum(status);
			if (s.name().endsWith("_ENABLED") && d.kprivacy == null)
				return REFUSED;
			d.privacy = s;
			return 0;
		});
	}

	public static int MorphoDevice_getPrivacyModeStatus(long h, MorphoDevice self, MorphoDevicePrivacyModeStatus[] status) {
		return run(h, d -> {
			status[0] = d.privacy;
			return 0;
		});
	}

	public static int MorphoDevice_getPrivacyInfo(long h, MorphoDevice self, ArrayList<Byte> out) {
		return run(h, d -> {
			out.add((byte) d.privacy.swigValue());
			if (d.kprivacy != null)
				out.add(algo(d.kprivacy));
			return 0;
		});
	}

	public static int MorphoDevice_getImage(long h, MorphoDevice self, int timeout, short threshold, int compressAlgo, short compressRate,
			long callbackCmd, IMorphoEventHandler callback, long imageHandle, MorphoImage image, short detectMode, short latentDetection) {
		return acquire(h, "getImage", finger -> {
			if (get(imageHandle, Image.class) == null)
				return BAD_HANDLE;
			handles.put(imageHandle, new Image(finger));
			return 0;
		});
	}

	public static int MorphoDevice_capture(long h, MorphoDevice self, int timeout, short threshold, short advancedSecurityLevels,
			short fingerNumber, int templateType, int fvpTemplateType, int maxSizeTemplate, short enrolType, long callbackCmd,
			IMorphoEventHandler callback, long listHandle, MorphoTemplateList list, int envelope, byte[] applicationData,
			short latentDetection, int coderChoice, long detectMode, short saveIndexImage, int compressAlgo, short compressRate) {
		return acquire(h, "capture", finger -> {
			TemplateList l = get(listHandle, TemplateList.class);
			if (l == null)
				return BAD_HANDLE;
			l.add(new Template(finger, templateType));
			return 0;
		});
	}

	public static int MorphoDevice_cancelLiveAcquisition(long h, MorphoDevice self) {
		return run(h, d -> 0);
	}

	public static int MorphoDevice_verify(long h, MorphoDevice self, int timeout, int far, long listHandle, MorphoTemplateList list,
			long callbackCmd, IMorphoEventHandler callback, long[] score, byte[] exportNumPk, int coderChoice, long detectMode,
			long matchingStrategy) {
		return run(h, d -> {
			d.far = far(far);
			return acquire(h, "verify", finger -> match(List.of(new Template(finger, 0)), get(listHandle, TemplateList.class), score));
		});
	}

	public static int MorphoDevice_verifyMatch(long h, MorphoDevice self, int far, long listHandle1, MorphoTemplateList list1,
			long listHandle2, MorphoTemplateList list2, long[] score) {
		return run(h, d -> {
			d.far = far(far);
			return match(get(listHandle1, TemplateList.class), get(listHandle2, TemplateList.class), score);
		});
	}

	public static int MorphoDevice_convertPkFVP(long h, MorphoDevice self, long inHandle, MorphoTemplateList in, long outHandle,
			MorphoTemplateList out) {
		return run(h, d -> {
			TemplateList from = get(inHandle, TemplateList.class), to = get(outHandle, TemplateList.class);
			if (from == null || from.isEmpty())
				return BAD_PARAMETER;
			if (to == null)
				return BAD_HANDLE;
			to.addAll(from);
			return 0;
		});
	}

	public static int MorphoDevice_getDatabase(long h, MorphoDevice self, short index, String path, long databaseHandle,
			MorphoDatabase database) {
		return run(h, d -> {
			if (get(databaseHandle, Database.class) == null)
				return BAD_HANDLE;
			handles.put(databaseHandle, new Database(index, path));
			return 0;
		});
	}

	public static int MorphoDevice_setLoggingMode(long h, MorphoDevice self, int mode) {
		return run(h, d -> {
			d.logMode = mode;
			return 0;
		});
	}

	public static int MorphoDevice_setLoggingLevelOfGroup(long h, MorphoDevice self, int group, int level) {
		return run(h, d -> {
			d.levels.put(group, level);
			return 0;
		});
	}

	public static int MorphoDevice_getFFDLogs(long h, MorphoDevice self, ArrayList<String> out) {
		return run(h, d -> {
			out.addAll(d.log);
			return 0;
		});
	}

	public static int MorphoDevice_getInternalError(long h, MorphoDevice self) {
		Device d = get(h, Device.class);
		return d == null ? BAD_HANDLE : d.error;
	}
}
