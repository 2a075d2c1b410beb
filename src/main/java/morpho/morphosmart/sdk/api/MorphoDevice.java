/*
 * Wraps one native device object behind a Java handle and forwards each device operation to a
 * static method of MorphoSmartSDKJNI, passing the stored pointer together with this object. The
 * pointer and an ownership flag are the only instance state. Public constructors create or copy a
 * native instance and own it, while delete, called directly or from finalize, frees it at most
 * once and zeroes the pointer. Results come back unchanged from the native call, and enum
 * arguments are turned into numeric codes with swigValue() before they cross. The nested enums map
 * those codes to constants in both directions through swigValue and swigToEnum.
 */
package morpho.morphosmart.sdk.api;

import java.util.ArrayList;

/**
 * MorphoDevice is the main class allowing the user to interact with the device's sensor, as
 * well as to configure the device and complete biometric-related tasks (Enroll, Identify, Extract...)
 * */

public class MorphoDevice {
	/**
	 * Address of the wrapped native object. 0 means there is none, which is also what getCPtr
	 * reports for a null wrapper and what delete leaves behind.
	 */
	private long swigCPtr;
	/**
	 * True only when this wrapper must free the native object. The public constructors set it, the
	 * protected one takes it from its caller, and delete clears it before freeing.
	 */
	protected boolean swigCMemOwn;

	
	/**
	 * Adopts an existing native pointer as is. With cMemoryOwn false, delete will only zero the
	 * pointer and leave the native object alive.
	 */
	protected MorphoDevice(long cPtr,
			boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	
	/**
	 * Tolerates null by returning 0, so callers such as the copy constructor need no null check of
	 * their own.
	 */
	protected static long getCPtr(MorphoDevice obj) {
		return obj == null ? 0 : obj.swigCPtr;
	}

	/**
	 * Relies on delete being repeatable: after an explicit delete, swigCPtr is already 0 and this
	 * call does nothing.
	 */
	@Override
	protected void finalize() {
		delete();
	}

	/**
	 * Synchronized so that two callers, for example an explicit delete and the finalizer, cannot
	 * both pass the ownership test and free the same native object.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is dropped before the native free, so a later call cannot reach
				// delete_MorphoDevice again for this pointer.
				swigCMemOwn = false;
				MorphoSmartSDKJNI.delete_MorphoDevice(swigCPtr);
			}
			// Zeroed whether or not this wrapper owned the object, so a non-owning wrapper also
			// stops referring to it.
			swigCPtr = 0;
		}
	}

	/**
	 * Each descriptor getter asks the native side on every call; nothing is cached in Java.
	 */
	public String getProductDescriptor() {
		return MorphoSmartSDKJNI.MorphoDevice_productDescriptor_get(swigCPtr,
				this);
	}

	public String getSoftwareDescriptor() {
		return MorphoSmartSDKJNI.MorphoDevice_softwareDescriptor_get(swigCPtr,
				this);
	}

	public String getSensorDescriptor() {
		return MorphoSmartSDKJNI.MorphoDevice_sensorDescriptor_get(swigCPtr,
				this);
	}

	/**
	 * Creates a fresh native instance and marks it as owned, so delete or finalize will free it.
	 */
	public MorphoDevice() {
		this(MorphoSmartSDKJNI.new_MorphoDevice__SWIG_0(), true);
	}

	/**
	 * A null source turns into pointer 0 through getCPtr. The source wrapper itself is passed
	 * alongside its pointer, and the new copy is owned by this wrapper.
	 */
	public MorphoDevice(MorphoDevice i_px_MorphoDevice) {
		this(MorphoSmartSDKJNI.new_MorphoDevice__SWIG_1(getCPtr(i_px_MorphoDevice), i_px_MorphoDevice), true);
	}

	/**
	 * Returned as a raw long. This method does not convert it to T_DEVICE_CONNECTION_TYPE, whose
	 * swigToEnum takes an int.
	 */
	public long getComType() {
		return MorphoSmartSDKJNI.MorphoDevice_getComType(swigCPtr, this);
	}

	/**
	 * Each openDevice overload calls its own native entry (SWIG_0 to SWIG_4), so leaving out an
	 * argument selects a different native function instead of filling a default in Java.
	 */
	public int openDevice(int i_i_SerialPortNumber, int i_i_BaudRate) {
		return MorphoSmartSDKJNI.MorphoDevice_openDevice__SWIG_0(swigCPtr,
				this, i_i_SerialPortNumber, i_i_BaudRate);
	}

	public int openDevice(int i_i_SerialPortNumber) {
		return MorphoSmartSDKJNI.MorphoDevice_openDevice__SWIG_1(swigCPtr,
				this, i_i_SerialPortNumber);
	}

	public int openDevice(String i_pc_SerialPortName, int i_i_BaudRate) {
		return MorphoSmartSDKJNI.MorphoDevice_openDevice__SWIG_2(swigCPtr,
				this, i_pc_SerialPortName, i_i_BaudRate);
	}

	public int openDevice(IMsoPipe i_pf_CallbackComOpen,
			String i_pc_String, long i_ul_Param, short i_uc_ComType) {
		return MorphoSmartSDKJNI.MorphoDevice_openDevice__SWIG_3(swigCPtr,
				this, i_pf_CallbackComOpen, i_pc_String, i_ul_Param,
				i_uc_ComType);
	}

	public int openDevice(IMsoPipe i_pf_CallbackComOpen,
			String i_pc_String, long i_ul_Param) {
		return MorphoSmartSDKJNI.MorphoDevice_openDevice__SWIG_4(swigCPtr,
				this, i_pf_CallbackComOpen, i_pc_String, i_ul_Param);
	}

	/**
	 * The array is handed to native code unchanged, and this method does not check its length.
	 */
	public int initUsbDevicesNameEnum(long[] o_pul_NbUsbDevice) {
		return MorphoSmartSDKJNI.MorphoDevice_initUsbDevicesNameEnum(swigCPtr,
				this, o_pul_NbUsbDevice);
	}

	public int openUsbDevice(String i_pc_MsoName, long i_ul_TimeOut) {
		return MorphoSmartSDKJNI.MorphoDevice_openUsbDevice(swigCPtr, this,
				i_pc_MsoName, i_ul_TimeOut);
	}

	/**
	 * The data size is passed separately from the array and is not compared with i_puc_Data.length
	 * here.
	 */
	public int comSend(long i_ul_Timeout, short[] i_puc_Data,
			long i_ul_DataSize) {
		return MorphoSmartSDKJNI.MorphoDevice_comSend(swigCPtr, this,
				i_ul_Timeout, i_puc_Data, i_ul_DataSize);
	}

	/**
	 * The list instance itself goes to the native side; this method neither clears it beforehand
	 * nor reads it afterwards.
	 */
	public int comReceive(long i_ul_Timeout, ArrayList<Byte> io_ppuc_Data) {
		return MorphoSmartSDKJNI.MorphoDevice_comReceive(swigCPtr, this,
				i_ul_Timeout, io_ppuc_Data);
	}

	public int closeDevice() {
		return MorphoSmartSDKJNI.MorphoDevice_closeDevice(swigCPtr, this);
	}

	/**
	 * The callback object is passed through as is to the native call, which receives it together
	 * with this wrapper.
	 */
	public int offeredSecuOpen(IMsoSecu i_pf_CallbackGenRandom) {
		return MorphoSmartSDKJNI.MorphoDevice_offeredSecuOpen(swigCPtr, this,
				i_pf_CallbackGenRandom);
	}

	public int offeredSecuClose() {
		return MorphoSmartSDKJNI.MorphoDevice_offeredSecuClose(swigCPtr, this);
	}

	public int tunnelingOpen(IMsoSecu i_pf_CallbackSign,
			byte[] i_puc_HostCertificate) {
		return MorphoSmartSDKJNI.MorphoDevice_tunnelingOpen(swigCPtr, this,
				i_pf_CallbackSign, i_puc_HostCertificate);
	}

	public int tunnelingClose() {
		return MorphoSmartSDKJNI.MorphoDevice_tunnelingClose(swigCPtr, this);
	}

	/**
	 * The certificate index travels as a short, and the list is passed through untouched.
	 */
	public int secuReadCertificate(short i_uc_index,
			ArrayList<Byte> o_ppuc_Certif) {
		return MorphoSmartSDKJNI.MorphoDevice_secuReadCertificate(swigCPtr,
				this, i_uc_index, o_ppuc_Certif);
	}

	public int secuStoCertif(byte[] i_puc_Certif) {
		return MorphoSmartSDKJNI.MorphoDevice_secuStoCertif(swigCPtr, this,
				i_puc_Certif);
	}

	/**
	 * The anti-replay counter is forwarded as a plain int with no range check in Java.
	 */
	public int secuStoPkcs12(byte[] i_puc_TokenPKCS12,
			int i_i_AntiReplayCnt) {
		return MorphoSmartSDKJNI.MorphoDevice_secuStoPkcs12(swigCPtr, this,
				i_puc_TokenPKCS12, i_i_AntiReplayCnt);
	}

	/**
	 * The two getSecuConfig overloads differ only by the trailing long[] and use separate native
	 * entries, SWIG_0 and SWIG_1.
	 */
	public int getSecuConfig(String[] o_auc_SecuSerialNumber,
			byte[] o_puc_SecuConfig, MorphoFAR[] o_pus_SecuFar,
			long[] o_pul_SecuMinMSL) {
		return MorphoSmartSDKJNI.MorphoDevice_getSecuConfig__SWIG_0(swigCPtr,
				this, o_auc_SecuSerialNumber, o_puc_SecuConfig, o_pus_SecuFar,
				o_pul_SecuMinMSL);
	}

	public int getSecuConfig(String[] o_auc_SecuSerialNumber,
			byte[] o_puc_SecuConfig, MorphoFAR[] o_pus_SecuFar) {
		return MorphoSmartSDKJNI.MorphoDevice_getSecuConfig__SWIG_1(swigCPtr,
				this, o_auc_SecuSerialNumber, o_puc_SecuConfig, o_pus_SecuFar);
	}

	public int getCryptoInfo(ArrayList<Byte> secuCryptoList) {
		return MorphoSmartSDKJNI.MorphoDevice_getCryptoInfo(swigCPtr, this,
				secuCryptoList);
	}

	public int getPrivacyInfo(ArrayList<Byte> secuPrivacyCryptoList) {
		return MorphoSmartSDKJNI.MorphoDevice_getPrivacyInfo(swigCPtr, this,
				secuPrivacyCryptoList);
	}

	public int getFFDLogs(ArrayList<String> o_ppuc_log) {
		return MorphoSmartSDKJNI.MorphoDevice_getFFDLogs(swigCPtr, this,
				o_ppuc_log);
	}

	public int getInternalError() {
		return MorphoSmartSDKJNI.MorphoDevice_getInternalError(swigCPtr, this);
	}

	/**
	 * The database wrapper is passed both as its native pointer, via MorphoDatabase.getCPtr, and
	 * as the Java object.
	 */
	public int getDatabase(short i_uc_DatabaseIndex,
			String i_pc_default_path, MorphoDatabase o_x_dataBase) {
		return MorphoSmartSDKJNI.MorphoDevice_getDatabase(swigCPtr, this,
				i_uc_DatabaseIndex, i_pc_default_path,
				MorphoDatabase.getCPtr(o_x_dataBase), o_x_dataBase);
	}

	/**
	 * i_us_FAR.swigValue() runs in Java first, so a null FAR throws NullPointerException before
	 * any native call. The timeout is an int despite its prefix.
	 */
	public int verify(int i_us_Timeout, MorphoFAR i_us_FAR,
			MorphoTemplateList i_x_TemplateList, long i_ul_CallbackCmd,
			IMorphoEventHandler i_pf_Callback,
			long[] o_pul_MatchingScore, byte[] o_puc_ExportNumPk,
			int i_i_CoderChoice, long i_ul_DetectModeChoice,
			long i_ul_MatchingStrategy) {
		return MorphoSmartSDKJNI.MorphoDevice_verify(swigCPtr, this,
				i_us_Timeout, i_us_FAR.swigValue(),
				MorphoTemplateList.getCPtr(i_x_TemplateList),
				i_x_TemplateList, i_ul_CallbackCmd, i_pf_Callback,
				o_pul_MatchingScore, o_puc_ExportNumPk, i_i_CoderChoice,
				i_ul_DetectModeChoice, i_ul_MatchingStrategy);
	}

	/**
	 * Each template list is sent as a pointer plus object pair, and the FAR is converted to its
	 * code first.
	 */
	public int verifyMatch(MorphoFAR i_us_FAR,
			MorphoTemplateList i_x_TemplateList1,
			MorphoTemplateList i_x_TemplateList2,
			long[] o_pul_MatchingScore) {
		return MorphoSmartSDKJNI.MorphoDevice_verifyMatch(swigCPtr, this,
				i_us_FAR.swigValue(),
				MorphoTemplateList.getCPtr(i_x_TemplateList1),
				i_x_TemplateList1,
				MorphoTemplateList.getCPtr(i_x_TemplateList2),
				i_x_TemplateList2, o_pul_MatchingScore);
	}

	/**
	 * Four enum arguments are converted in Java, so any of them being null throws before the
	 * native call. The many adjacent short parameters are matched by position only, so swapping
	 * two of them still compiles.
	 */
	public int capture(int i_us_Timeout,
			short i_uc_AcquisitionThreshold,
			short i_uc_AdvancedSecurityLevelsRequired,
			short i_uc_FingerNumber,
			MorphoTemplateType i_x_TemplateType,
			MorphoFVPTemplateType i_x_TemplateFVPType,
			int i_us_MaxSizeTemplate, short i_uc_enrolType,
			long i_ul_CallbackCmd, IMorphoEventHandler i_pf_Callback,
			MorphoTemplateList o_x_Template,
			MorphoTemplateEnvelope i_x_typEnvelop,
			byte[] i_puc_ApplicationData,
			short i_uc_LatentDetection, int i_i_CoderChoice,
			long i_ul_DetectModeChoice, short i_uc_SaveIndexImage,
			MorphoCompressAlgo i_x_CompressAlgo,
			short i_uc_CompressRate) {
		return MorphoSmartSDKJNI.MorphoDevice_capture(swigCPtr, this,
				i_us_Timeout, i_uc_AcquisitionThreshold,
				i_uc_AdvancedSecurityLevelsRequired, i_uc_FingerNumber,
				i_x_TemplateType.swigValue(),
				i_x_TemplateFVPType.swigValue(), i_us_MaxSizeTemplate,
				i_uc_enrolType, i_ul_CallbackCmd, i_pf_Callback,
				MorphoTemplateList.getCPtr(o_x_Template), o_x_Template,
				i_x_typEnvelop.swigValue(), i_puc_ApplicationData,
				i_uc_LatentDetection, i_i_CoderChoice,
				i_ul_DetectModeChoice, i_uc_SaveIndexImage,
				i_x_CompressAlgo.swigValue(), i_uc_CompressRate);
	}

	/**
	 * A null i_x_CompressAlgo throws NullPointerException here. The image wrapper goes through
	 * MorphoImage.getCPtr, like the template lists in capture.
	 */
	public int getImage(int i_us_Timeout,
			short i_uc_AcquisitionThreshold,
			MorphoCompressAlgo i_x_CompressAlgo,
			short i_uc_CompressRate, long i_ul_CallbackCmd,
			IMorphoEventHandler i_pf_Callback, MorphoImage o_px_Image,
			short i_uc_DetectModeChoice, short i_uc_LatentDetection) {
		return MorphoSmartSDKJNI.MorphoDevice_getImage(swigCPtr, this,
				i_us_Timeout, i_uc_AcquisitionThreshold,
				i_x_CompressAlgo.swigValue(), i_uc_CompressRate,
				i_ul_CallbackCmd, i_pf_Callback,
				MorphoImage.getCPtr(o_px_Image), o_px_Image,
				i_uc_DetectModeChoice, i_uc_LatentDetection);
	}

	/**
	 * Two overloads with separate native entries: one takes a list of strings, the other a long[].
	 */
	public int getDescriptorBin(short i_uc_DescFormat,
			ArrayList<String> o_pc_BinDesc) {
		return MorphoSmartSDKJNI.MorphoDevice_getDescriptorBin__SWIG_0(
				swigCPtr, this, i_uc_DescFormat, o_pc_BinDesc);
	}

	public int getDescriptorBin(short i_uc_DescFormat,
			long[] o_pul_BinDesc) {
		return MorphoSmartSDKJNI.MorphoDevice_getDescriptorBin__SWIG_1(
				swigCPtr, this, i_uc_DescFormat, o_pul_BinDesc);
	}

	/**
	 * The input and output lists are both passed as pointer plus object pairs; the order is input
	 * first, then output.
	 */
	public int convertPkFVP(MorphoTemplateList i_x_InTemplateListpk,
			MorphoTemplateList o_x_OutTemplateListpk) {
		return MorphoSmartSDKJNI.MorphoDevice_convertPkFVP(swigCPtr, this,
				MorphoTemplateList.getCPtr(i_x_InTemplateListpk),
				i_x_InTemplateListpk,
				MorphoTemplateList.getCPtr(o_x_OutTemplateListpk),
				o_x_OutTemplateListpk);
	}

	/**
	 * Takes only this wrapper's pointer, so it can be called with no acquisition-specific state.
	 */
	public int cancelLiveAcquisition() {
		return MorphoSmartSDKJNI.MorphoDevice_cancelLiveAcquisition(swigCPtr,
				this);
	}

	public int setSecurityLevel(int i_i_SecurityLevel) {
		return MorphoSmartSDKJNI.MorphoDevice_setSecurityLevel(swigCPtr,
				this, i_i_SecurityLevel);
	}

	/**
	 * The one-element-style int[] is passed straight through; its length is not checked here.
	 */
	public int getSecurityLevel(int[] o_pi_SecurityLevel) {
		return MorphoSmartSDKJNI.MorphoDevice_getSecurityLevel(swigCPtr, this,
				o_pi_SecurityLevel);
	}

	/**
	 * Both byte arrays are forwarded unchanged, and no lengths are checked in Java.
	 */
	public int getKCV(short i_uc_KeyID, byte[] i_puc_SecretID,
			byte[] o_auc_KCV) {
		return MorphoSmartSDKJNI.MorphoDevice_getKCV(swigCPtr, this,
				i_uc_KeyID, i_puc_SecretID, o_auc_KCV);
	}

	public int getUnlockSeed(ArrayList<Byte> o_puc_Seed) {
		return MorphoSmartSDKJNI.MorphoDevice_getUnlockSeed(swigCPtr, this,
				o_puc_Seed);
	}

	/**
	 * As in comSend, each buffer's size is passed explicitly and not derived from the array length
	 * here.
	 */
	public int unlock(byte[] i_puc_SecretID,
			long i_ul_SecretIDSize, byte[] i_puc_CipheredSeed,
			long i_ul_CipheredSeedSize) {
		return MorphoSmartSDKJNI.MorphoDevice_unlock(swigCPtr, this,
				i_puc_SecretID, i_ul_SecretIDSize, i_puc_CipheredSeed,
				i_ul_CipheredSeedSize);
	}

	public int rebootSoft() {
		return MorphoSmartSDKJNI.MorphoDevice_rebootSoft(swigCPtr, this);
	}

	/**
	 * The setConfigParam and getConfigParam overloads choose their native entry by the value's
	 * Java type: int or int[] uses SWIG_0, and byte data uses SWIG_1.
	 */
	public int setConfigParam(int i_us_tag, int i_i_paramValue) {
		return MorphoSmartSDKJNI.MorphoDevice_setConfigParam__SWIG_0(swigCPtr,
				this, i_us_tag, i_i_paramValue);
	}

	public int setConfigParam(int i_us_tag, byte[] i_puc_paramValue) {
		return MorphoSmartSDKJNI.MorphoDevice_setConfigParam__SWIG_1(swigCPtr,
				this, i_us_tag, i_puc_paramValue);
	}

	public int getConfigParam(int i_us_tag,
			int[] io_pul_paramValue) {
		return MorphoSmartSDKJNI.MorphoDevice_getConfigParam__SWIG_0(swigCPtr,
				this, i_us_tag, io_pul_paramValue);
	}

	public int getConfigParam(int i_us_tag,
			ArrayList<Byte> io_ppuc_paramValue) {
		return MorphoSmartSDKJNI.MorphoDevice_getConfigParam__SWIG_1(swigCPtr,
				this, i_us_tag, io_ppuc_paramValue);
	}

	/**
	 * loadKs and the two loadKsSecurely overloads each reach a distinct native function; the
	 * second overload adds a signature and a host certificate.
	 */
	public int loadKs(byte[] i_puc_key) {
		return MorphoSmartSDKJNI.MorphoDevice_loadKs(swigCPtr, this, i_puc_key);
	}

	public int loadKsSecurely(byte[] i_puc_key) {
		return MorphoSmartSDKJNI.MorphoDevice_loadKsSecurely__SWIG_0(swigCPtr,
				this, i_puc_key);
	}

	public int loadKsSecurely(byte[] i_puc_key,
			byte[] i_puc_signature, byte[] i_puc_host_certificate) {
		return MorphoSmartSDKJNI.MorphoDevice_loadKsSecurely__SWIG_1(swigCPtr,
				this, i_puc_key, i_puc_signature, i_puc_host_certificate);
	}

	/**
	 * The flag and the diversification data are sent together in one call.
	 */
	public int enableDataEncryption(boolean i_b_IsDataEncryption,
			byte[] i_puc_DiversificationData) {
		return MorphoSmartSDKJNI.MorphoDevice_enableDataEncryption(swigCPtr,
				this, i_b_IsDataEncryption, i_puc_DiversificationData);
	}

	/**
	 * Unlike most methods, this returns the native boolean directly rather than an int status.
	 */
	public boolean isDataEncryptionEnabled(
			ArrayList<Byte> o_ppuc_DiversificationData) {
		return MorphoSmartSDKJNI.MorphoDevice_isDataEncryptionEnabled(
				swigCPtr, this, o_ppuc_DiversificationData);
	}

	/**
	 * Takes an array of enum constants, which goes to the native side without any conversion here.
	 */
	public int getPrivacyModeStatus(
			MorphoDevicePrivacyModeStatus[] o_uc_PrivacyModeStatus) {
		return MorphoSmartSDKJNI.MorphoDevice_getPrivacyModeStatus(swigCPtr,
				this, o_uc_PrivacyModeStatus);
	}

	/**
	 * Both enums become codes, for example PRIVACY_MODE_ENABLED with
	 * PRIVACY_MODE_DB_PROCESSING_ERASE sends 2 and 1. A null argument throws before the call.
	 */
	public int setPrivacyModeStatus(
			MorphoDevicePrivacyModeStatus i_uc_PrivacyModeStatus,
			MorphoDevicePrivacyModeDBProcessingChoice i_uc_DBProcessing) {
		return MorphoSmartSDKJNI.MorphoDevice_setPrivacyModeStatus(swigCPtr,
				this, i_uc_PrivacyModeStatus.swigValue(),
				i_uc_DBProcessing.swigValue());
	}

	public int getPrivacySeed(ArrayList<Byte> o_puc_Seed) {
		return MorphoSmartSDKJNI.MorphoDevice_getPrivacySeed(swigCPtr, this,
				o_puc_Seed);
	}

	public int loadKprivacy(byte[] i_puc_key) {
		return MorphoSmartSDKJNI.MorphoDevice_loadKprivacy(swigCPtr, this,
				i_puc_key);
	}

	public int loadKprivacySecurely(byte[] i_puc_key,
			byte[] i_puc_cryptogram) {
		return MorphoSmartSDKJNI.MorphoDevice_loadKprivacySecurely(swigCPtr,
				this, i_puc_key, i_puc_cryptogram);
	}

	/**
	 * The get, set and remove user-area methods each map to one native call with no Java-side
	 * state.
	 */
	public int getUserAreaData(ArrayList<Byte> o_ppuc_data) {
		return MorphoSmartSDKJNI.MorphoDevice_getUserAreaData(swigCPtr, this,
				o_ppuc_data);
	}

	public int setUserAreaData(byte[] i_puc_data) {
		return MorphoSmartSDKJNI.MorphoDevice_setUserAreaData(swigCPtr, this,
				i_puc_data);
	}

	public int removeUserAreaData() {
		return MorphoSmartSDKJNI.MorphoDevice_removeUserAreaData(swigCPtr, this);
	}

	/**
	 * Enabling and querying are separate calls; no flag is kept in this wrapper.
	 */
	public int enableCS(boolean i_b_IsCSEnabled) {
		return MorphoSmartSDKJNI.MorphoDevice_enableCS(swigCPtr, this,
				i_b_IsCSEnabled);
	}

	public boolean isCSEnabled() {
		return MorphoSmartSDKJNI.MorphoDevice_isCSEnabled(swigCPtr, this);
	}

	public int getSensorType() {
		return MorphoSmartSDKJNI.MorphoDevice_getSensorType(swigCPtr, this);
	}

	/**
	 * Passes an array of MorphoDeviceCapability, whose codes run from 1 to 3 as declared below.
	 */
	public int getDeviceCapability(MorphoDeviceCapability[] capability) {
		return MorphoSmartSDKJNI.MorphoDevice_getDeviceCapability(swigCPtr, this, capability);
	}

	public boolean isHostCapable() {
		return MorphoSmartSDKJNI.MorphoDevice_isHostCapable(swigCPtr, this);
	}

	public int forceActivateHost() {
		return MorphoSmartSDKJNI.MorphoDevice_forceActivateHost(swigCPtr, this);
	}

	/**
	 * The mode and level enums are reduced to swigValue() codes before the native call.
	 */
	public int setLoggingMode(MorphoLogMode i_x_Mode) {
		return MorphoSmartSDKJNI.MorphoDevice_setLoggingMode(swigCPtr, this, i_x_Mode.swigValue());
	}

	public int setLoggingLevelOfGroup(int i_ui_GroupId, MorphoLogLevel i_x_Level) {
		return MorphoSmartSDKJNI.MorphoDevice_setLoggingLevelOfGroup(swigCPtr, this, i_ui_GroupId, i_x_Level.swigValue());
	}

	/**
	 * The mode is a short both when setting and when getting.
	 */
	public int setStrategyAcquisitionMode(short i_uc_StrategyAcquisitionMode) {
		return MorphoSmartSDKJNI.MorphoDevice_setStrategyAcquisitionMode(swigCPtr, this, i_uc_StrategyAcquisitionMode);
	}
	
	public short getStrategyAcquisitionMode() {
		return MorphoSmartSDKJNI.MorphoDevice_getStrategyAcquisitionMode(swigCPtr, this);
	}
	
	/**
	 * The index is passed through without bounds checking in Java.
	 */
	public String getUsbDeviceName(long i_ul_Index) {
		return MorphoSmartSDKJNI.MorphoDevice_getUsbDeviceName(swigCPtr, this, i_ul_Index);
	}
	
	public String getUsbDevicePropertie(long i_ul_Index) {
		return MorphoSmartSDKJNI.MorphoDevice_getUsbDevicePropertie(swigCPtr, this, i_ul_Index);
	}
	
	/**
	 * Codes equal ordinals here (0 to 4), so swigToEnum always resolves valid codes through its
	 * direct index path.
	 */
	public enum T_DEVICE_CONNECTION_TYPE {
		COM_TYPE_NOT_SET(0),
		RS232_COM_TYPE(1),
		USB_COM_TYPE(2),
		USER_COM_TYPE(3),
		TCP_COM_TYPE(4);

		public final int swigValue() {
			return swigValue;
		}

		/**
		 * Example: swigToEnum(2) passes the bounds test, and swigValues[2] is USB_COM_TYPE with
		 * code 2, so it returns at once without looping.
		 */
		public static T_DEVICE_CONNECTION_TYPE swigToEnum(int swigValue) {
			T_DEVICE_CONNECTION_TYPE[] swigValues = T_DEVICE_CONNECTION_TYPE.class.getEnumConstants();
			// The bounds test comes before indexing, which avoids ArrayIndexOutOfBoundsException.
			// The code comparison guards enums whose codes differ from their ordinals.
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			// Linear search covers codes that are not ordinals; declaration order does not matter.
			for (T_DEVICE_CONNECTION_TYPE swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			// Any code that is not declared, for example 5, ends here with
			// IllegalArgumentException.
			throw new IllegalArgumentException("No enum " + T_DEVICE_CONNECTION_TYPE.class + " with value " + swigValue);
		}

		/**
		 * Gives the next code after the previous constant by post-incrementing the shared counter.
		 */
		T_DEVICE_CONNECTION_TYPE() {
			this.swigValue = SwigNext.next++;
		}

		/**
		 * Records the explicit code and moves the counter past it; after RS232_COM_TYPE(1), next
		 * is 2.
		 */
		T_DEVICE_CONNECTION_TYPE(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}

		/**
		 * Reuses another constant's code and moves the counter past it.
		 */
		T_DEVICE_CONNECTION_TYPE(T_DEVICE_CONNECTION_TYPE swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		/**
		 * A nested holder is needed because an enum constructor may not refer to the enum's own
		 * non-constant static fields. The counter starts at 0 and belongs to this enum alone.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
	}
	
	/**
	 * Codes are not ordinals and not in ascending order (48 comes before 32), so swigToEnum mostly
	 * falls through to its loop.
	 */
	public enum MorphoDevicePrivacyModeStatus {
		PRIVACY_MODE_DISABLED(1),
		PRIVACY_MODE_ENABLED(2),
		PRIVACY_MODE_STANDALONE_ENABLED(3),
		PRIVACY_MODE_PARTIAL_ENABLED(18),
		PRIVACY_MODE_SUSPENDED(48),
		PRIVACY_MODE_UPDATE(32);

		public final int swigValue() {
			return swigValue;
		}

		public static MorphoDevicePrivacyModeStatus swigToEnum(int swigValue) {
			MorphoDevicePrivacyModeStatus[] swigValues = MorphoDevicePrivacyModeStatus.class.getEnumConstants();
			// Example: swigToEnum(2) finds swigValues[2], which is PRIVACY_MODE_STANDALONE_ENABLED
			// with code 3. Since 3 is not 2, the loop then returns PRIVACY_MODE_ENABLED.
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			// Codes 18, 32 and 48 are beyond the array length of 6 and are always found here.
			for (MorphoDevicePrivacyModeStatus swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + MorphoDevicePrivacyModeStatus.class + " with value " + swigValue);
		}

		MorphoDevicePrivacyModeStatus() {
			this.swigValue = SwigNext.next++;
		}

		/**
		 * The last constant is PRIVACY_MODE_UPDATE(32), so the counter ends at 33, not 49.
		 */
		MorphoDevicePrivacyModeStatus(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}

		MorphoDevicePrivacyModeStatus(MorphoDevicePrivacyModeStatus swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		private static class SwigNext {
			private static int next = 0;
		}
	}
	
	/**
	 * Codes 0 and 1 equal the ordinals, so valid codes resolve through the direct index path.
	 */
	public enum MorphoDevicePrivacyModeEncryptionAlgo {
		PRIVACY_ENCRYPTION_ALGO_AES128(0),
		PRIVACY_ENCRYPTION_ALGO_AES256(1);

		public final int swigValue() {
			return swigValue;
		}

		public static MorphoDevicePrivacyModeEncryptionAlgo swigToEnum(int swigValue) {
			MorphoDevicePrivacyModeEncryptionAlgo[] swigValues = MorphoDevicePrivacyModeEncryptionAlgo.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (MorphoDevicePrivacyModeEncryptionAlgo swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + MorphoDevicePrivacyModeEncryptionAlgo.class + " with value " + swigValue);
		}

		MorphoDevicePrivacyModeEncryptionAlgo() {
			this.swigValue = SwigNext.next++;
		}

		MorphoDevicePrivacyModeEncryptionAlgo(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}

		MorphoDevicePrivacyModeEncryptionAlgo(MorphoDevicePrivacyModeEncryptionAlgo swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		private static class SwigNext {
			private static int next = 0;
		}
	}
	
	/**
	 * Codes 0 to 2 equal the ordinals, as in the encryption algorithm enum.
	 */
	public enum MorphoDevicePrivacyModeDBProcessingChoice {
		PRIVACY_MODE_DB_PROCESSING_NOTHING(0),
		PRIVACY_MODE_DB_PROCESSING_ERASE(1),
		PRIVACY_MODE_DB_PROCESSING_CIPHER_TRANCIPHER(2);

		public final int swigValue() {
			return swigValue;
		}

		public static MorphoDevicePrivacyModeDBProcessingChoice swigToEnum(int swigValue) {
			MorphoDevicePrivacyModeDBProcessingChoice[] swigValues = MorphoDevicePrivacyModeDBProcessingChoice.class.getEnumConstants();
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (MorphoDevicePrivacyModeDBProcessingChoice swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			throw new IllegalArgumentException("No enum " + MorphoDevicePrivacyModeDBProcessingChoice.class + " with value " + swigValue);
		}

		MorphoDevicePrivacyModeDBProcessingChoice() {
			this.swigValue = SwigNext.next++;
		}

		MorphoDevicePrivacyModeDBProcessingChoice(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}

		MorphoDevicePrivacyModeDBProcessingChoice(MorphoDevicePrivacyModeDBProcessingChoice swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		private static class SwigNext {
			private static int next = 0;
		}
	}
	
	/**
	 * enumeration for the device
	 */
	public enum MorphoDeviceCapability {
		/**
		 * Codes are ordinals plus one, so the direct index test in swigToEnum never matches a
		 * valid code.
		 */
		UNDEFINED(1),
		ENABLE(2),
		DISABLE(3);

		public final int swigValue() {
			return swigValue;
		}

		public static MorphoDeviceCapability swigToEnum(int swigValue) {
			MorphoDeviceCapability[] swigValues = MorphoDeviceCapability.class.getEnumConstants();
			// Example: swigToEnum(1) checks swigValues[1], which is ENABLE with code 2, then the
			// loop finds UNDEFINED. For swigToEnum(3), the bounds test 3 < 3 fails and the loop
			// returns DISABLE.
			if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
				return swigValues[swigValue];
			for (MorphoDeviceCapability swigEnum : swigValues)
				if (swigEnum.swigValue == swigValue)
					return swigEnum;
			// Code 0 has no constant here, and it throws even though it is a valid index.
			throw new IllegalArgumentException("No enum " + MorphoDeviceCapability.class + " with value " + swigValue);
		}

		MorphoDeviceCapability() {
			this.swigValue = SwigNext.next++;
		}

		MorphoDeviceCapability(int swigValue) {
			this.swigValue = swigValue;
			SwigNext.next = swigValue+1;
		}

		MorphoDeviceCapability(MorphoDeviceCapability swigEnum) {
			this.swigValue = swigEnum.swigValue;
			SwigNext.next = this.swigValue+1;
		}

		private final int swigValue;

		/**
		 * Each enum keeps its own counter class, so codes set in one enum do not shift another.
		 */
		private static class SwigNext {
			private static int next = 0;
		}
	}
}
