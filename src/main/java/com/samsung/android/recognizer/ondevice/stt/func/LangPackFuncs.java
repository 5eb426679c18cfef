/*
 * Keeps one pooled instance per locale that binds to an installed language pack service and
 * forwards speech recognition post-processing to it. A bind intent is built from an action plus
 * the hyphen-free language code, and among matching services the one whose asr_version metadata is
 * highest is bound; connection callbacks store the binder and a connection state. The language
 * pack operations first poll in 20 ms steps until the binder appears or the caller's timeout runs
 * out, and most of them then throw TimeoutException or NullPointerException when no binder
 * arrived. A reference count raised by active and lowered by inactive or close tracks use, while
 * release unbinds and drops the instance from the pool. A second, separate connection fetches an
 * NLEpd resource descriptor from a package named after the locale.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.samsung.android.bixby.language.ILangPackService;
import com.samsung.android.recognizer.ondevice.stt.data.AsrData;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;
import com.samsung.epd.nlepd.resource.nlepdServiceInterface;
import com.samsung.phoebus.data.SttConfiguration;
import com.samsung.phoebus.data.SttContext;
import com.samsung.phoebus.data.WakeupInfo;
import com.samsung.phoebus.recognizer.SttData;
import com.samsung.phoebus.res.data.VersionInfo;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLog;
import com.samsung.sec.svoice.asr.ondeviceasr.ASRCoreMode;
import com.samsung.sec.svoice.asr.ondeviceasr.handling.OnDeviceASRResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class LangPackFuncs extends LangPackBindable implements IObjectPoolItem, AutoCloseable {

  private static final String TAG = "LangPackFuncs";

  /**
   * Binder proxy for the language pack, set by MyServiceConnection on connect and cleared on
   * disconnect; waitingBinding polls it for non-null to decide that binding finished.
   */
  private ILangPackService mLangPackService = null;
  /**
   * NLEpd binder proxy, filled by NLEpdServiceConnection and read by openNLEpdRes after
   * waitingBindingNLEPD.
   */
  private nlepdServiceInterface mNLEpdService = null;

  private final Context mContext;
  private final String mLocale;
  /**
   * Number of active users: active adds one, inactive subtracts one, and isIdle reports true only
   * at zero.
   */
  private final AtomicInteger mRefCount;
  /**
   * One instance per locale string, shared across callers; getInstance fills it and release
   * removes the entry, so a later getInstance for that locale builds a fresh instance.
   */
  private static final Map<String, LangPackFuncs> mLocalizedPool = new ConcurrentHashMap<>();

  /**
   * Carrier serialized with Gson into the extra context string passed to the language pack; its
   * field names become the JSON keys asrMode, wakeup, sttContext and dictationMode.
   */
  private static class SttConfigExtender {

    private final String asrMode;
    private final WakeupInfo wakeup;
    private final SttContext sttContext;
    private final List<String> dictationMode = new ArrayList<>();

    public SttConfigExtender(@NonNull SttConfiguration sttConfig, @Nullable String asrMode) {
      // A null mode becomes the name of ASRCoreMode.NONE, so this key is always filled.
      this.asrMode = Optional.ofNullable(asrMode).orElse(ASRCoreMode.NONE.name());
      this.wakeup = sttConfig.getWakeup();
      this.sttContext = sttConfig.getSttContext();
      // A null dictation mode set leaves the list empty rather than null, so it serializes as an
      // empty array.
      this.dictationMode.addAll(Optional
          .ofNullable(sttConfig.getDictationMode())
          .orElseGet(Collections::emptySet));
    }
  }

  /**
   * Returns the package whose asr_version metadata parses to the highest version, or an empty
   * string when the list is empty or no entry has a version above 0.0.0. The comparison is strict,
   * so with two packs both at 2.0.0 the first one seen wins. Entries that are null or lack
   * asr_version are logged and skipped.
   */
  private String findTheLatestLangPack(@NonNull List<ResolveInfo> resolveInfos) {
    String packageName = "";
    VersionInfo res, version = LangPackUtils.parseVersionInfo("0.0.0");
    int size = resolveInfos.size();
    if (size > 0) {
      for (ResolveInfo info : resolveInfos) {
        if (null != info) {
          ServiceInfo sinfo = info.serviceInfo;
          ApplicationInfo app = sinfo.applicationInfo;
          // The application's process name is what gets used as the package name for the bind
          // intent.
          String temp = app.processName;
          PhLog.d(TAG, "ResolveInfo : PackageName : " + temp);

          String asrVersionFromLangpack = app.metaData.getString("asr_version");
          PhLog.d(TAG, "metadata from Langpack. asr_version : " + asrVersionFromLangpack);

          if (null != asrVersionFromLangpack) {
            res = LangPackUtils.parseVersionInfo(asrVersionFromLangpack);

            if (res.compareTo(version) > 0) {
              version = res;
              packageName = temp;
            }
          } else {
            PhLog.e(TAG, "asr_version is null.");
          }
        } else {
          PhLog.e(TAG, "resolve info is null.");
        }
      }
    } else {
      PhLog.i(TAG, "resolveInfo list is empty.");
    }
    PhLog.i(TAG, "findTheLatestLangPack : " + packageName);
    return packageName;
  }

  /**
   * Starts binding unless a bind is already connected or in progress, in which case it returns
   * true without binding again. For action a.b and language code en-US the intent action is
   * a.b.enUS. Returns false when no service answers the intent or none carries a usable version.
   */
  @Override
  boolean bindWithLanguagePack(Context context, String langCode, String action) {
    boolean bindWithBixbyLanguagePack = false;
    if (ServiceConnectionState.CONNECTED.equals(mServiceConnection.getState()) || ServiceConnectionState.CONNECTING.equals(mServiceConnection.getState())) {
      PhLog.i(TAG, "bindService already called - " + mServiceConnection.getComponentName());
      bindWithBixbyLanguagePack = true;
    } else {
      PhLog.i(TAG, "bindWithLanguagePack!");
      PhLog.secure(TAG, "searchAction : " + action);

      final Intent intent = new Intent(action + "." + langCode.replace("-", ""));
      List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent,
          PackageManager.GET_META_DATA);
      if (resolveInfos.size() > 0) {
        String packageName = findTheLatestLangPack(resolveInfos);
        if (!TextUtils.isEmpty(packageName)) {
          intent.setPackage(packageName);
          intent.putExtra("android.intent.extra.PACKAGE_NAME", context.getPackageName());
          // The state is set to CONNECTING before bindService so that waitingBinding sees a bind
          // in flight and does not call prepare again. The boolean result of bindService is not
          // checked, so true here means only that the bind was issued.
          mServiceConnection.setState(ServiceConnectionState.CONNECTING);
          context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
          PhLog.d(TAG, "bindService");
          bindWithBixbyLanguagePack = true;
        } else {
          PhLog.e(TAG, "packageName is not available. This log should be never called.");
        }
      } else {
        PhLog.e(TAG, "Langpack is not found.");
      }
    }
    PhLog.i(TAG, "bindWithBixbyLanguagePack : " + bindWithBixbyLanguagePack);
    return bindWithBixbyLanguagePack;
  }

  /**
   * Releases one reference only when the count is not zero, so closing an idle instance leaves the
   * count at zero.
   */
  @Override
  public void close() {
    if (!this.isIdle()) {
      this.inactive();
    }
  }

  private static final long IDLE_TIMEOUT = 30 * 1000;

  /**
   * These overloads fill the missing arguments with a null config, null labels and
   * ASRCoreMode.NONE, ending in the full getAsrData.
   */
  @Override
  public SttData getAsrData(
      OnDeviceASRResponse response, boolean isJson, long bindTimeout)
      throws RemoteException, InterruptedException, TimeoutException, JSONException {

    return this.getAsrData(response, isJson, bindTimeout, null);
  }

  @Override
  public SttData getAsrData(
      OnDeviceASRResponse response, boolean isJson, long bindTimeout, @Nullable SttConfiguration sttConfig)
      throws RemoteException, InterruptedException, TimeoutException, JSONException {

    return this.getAsrData(response, isJson, bindTimeout, sttConfig, null);
  }

  @Override
  public SttData getAsrData(
      OnDeviceASRResponse response, boolean isJson, long bindTimeout, @Nullable SttConfiguration sttConfig,
      @Nullable Map<String, Set<String>> bagOfLabels)
      throws RemoteException, InterruptedException, TimeoutException, JSONException {

    return this.getAsrData(response, isJson, bindTimeout, sttConfig, bagOfLabels, ASRCoreMode.NONE.name());
  }

  /**
   * With isJson, the response JSON is post-processed by the language pack and each field of the
   * returned JSON is copied into AsrData, with absent optional keys taking empty or false
   * defaults. Without it, only the plain text goes through getItn. Confidence, finality and
   * latency always come from the response itself, with latency cast to int.
   */
  @Override
  public SttData getAsrData(
      OnDeviceASRResponse response, boolean isJson, long bindTimeout, @Nullable SttConfiguration sttConfig,
      @Nullable Map<String, Set<String>> bagOfLabels, @Nullable String asrMode)
      throws RemoteException, InterruptedException, TimeoutException, JSONException {
    String text = "";
    boolean accepted = true;
    String extra = "";
    String rawText = "";
    String metaData = "";
    Bundle versions = new Bundle();
    String itnText = "";
    boolean rejected = false;
    boolean has_slot = false;
    String extHypothesisJson = "";
    boolean eLoadPlm = false;
    boolean eLoadClm = false;
    String ePlmHit = "";
    String ePlmSync = "";
    String resultJson = "";
    boolean invalidWakeup = false;
    String extraToken = "";

    if (isJson) {
      PhLog.i(TAG, "getAsrData with Json");

      String json = response.getJson();
      resultJson = this.getAsrPostProcessJson(json, sttConfig, bagOfLabels, bindTimeout, asrMode);
      PhLog.secure(TAG, "resultJson:" + resultJson);
      JSONObject resultJsonObj = new JSONObject(resultJson);

      // The text key is required: if it is missing, getString throws JSONException, while every
      // other key here is optional.
      text = resultJsonObj.getString("text");
      // accepted is the inverse of rejected, so a result without the rejected key counts as
      // accepted.
      accepted = !resultJsonObj.optBoolean("rejected", false);
      extra = resultJsonObj.optString("extra", "");
      extraToken = resultJsonObj.optString("extraToken", "");
      rawText = resultJsonObj.optString("rawText", "");
      metaData = resultJsonObj.optString("metaData");
      JSONObject versionJson = resultJsonObj.optJSONObject("versions");
      extHypothesisJson = resultJsonObj.optString("extHypothesis");
      has_slot = resultJsonObj.optBoolean("has_slot");
      rejected = resultJsonObj.optBoolean("rejected");
      invalidWakeup = resultJsonObj.optBoolean("invalidWakeup");
      itnText = resultJsonObj.optString("itnText");
      eLoadPlm = resultJsonObj.optBoolean("eLoadPlm");
      eLoadClm = resultJsonObj.optBoolean("eLoadClm");
      ePlmHit = resultJsonObj.optString("ePlmHit", "");
      ePlmSync = resultJsonObj.optString("ePlmSync", "");

      // Each versions entry is copied as a string into the bundle under the same key.
      if (versionJson != null) {
        versionJson.keys().forEachRemaining(k ->
            versions.putString(k, versionJson.optString(k))
        );
      }
    } else {
      PhLog.i(TAG, "getAsrData with text");
      text = this.getItn(response.getText(), bindTimeout);
    }

    AsrData sttData = new AsrData(text, response.getConfidence(), response.isFinal(),
        accepted, extra, (int) response.latency, rawText, versions, metaData,
        rejected, has_slot, extHypothesisJson,
        eLoadPlm, eLoadClm, ePlmHit, ePlmSync, resultJson,
        invalidWakeup, extraToken);

    // When the post-processed JSON carries itnText, it and the timing string from extra are
    // attached for NL execution. On the text path itnText stays empty and nothing is attached.
    if (!TextUtils.isEmpty(itnText)) {
      Bundle extraData = new Bundle();
      extraData.putString("forNlExecution", itnText);
      extraData.putString("forNlExecution_TimingInfo", extra);
      sttData.setExtraData(extraData);
    }
    return sttData;
  }

  /**
   * Passes a timeout of zero, so no waiting happens. If the service is not connected yet,
   * waitingBinding returns 0 and the call throws NullPointerException instead of TimeoutException.
   */
  public Uri getAsrModels() throws RemoteException,
      InterruptedException, TimeoutException {
    return this.getAsrModels(0);
  }

  /**
   * Asks the service for a models Uri keyed by this app's package name and falls back to the
   * parameterless getAsrModels when that returns null; the result may still be null.
   */
  @Override
  public Uri getAsrModels(long bindTimeout) throws RemoteException, InterruptedException, TimeoutException {

    PhLog.i(TAG, "getAsrModels @" + this.hashCode());
    Uri models = null;
    long waiting = this.waitingBinding(bindTimeout);
    if (mLangPackService == null) {
      if (waiting != 0) {
        throw new TimeoutException("LangPackService is null after " + waiting);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    } else {
      try {
        models = mLangPackService.getAsrModelsUri(mContext.getPackageName());
        if (models == null) {
          PhLog.e(TAG, "call getAsrModels() ");
          models = this.mLangPackService.getAsrModels();
        }
      } catch (RemoteException e) {
        // The rethrown RemoteException carries only the original message text, not the original
        // exception as its cause.
        throw new RemoteException(
            "LangPackService has remote-invocation errors with getAsrModels. "
                + e.getMessage());
      }
    }
    return models;
  }

  /**
   * Each connection object belongs to this instance and keeps its own state, so the language pack
   * and NLEpd bindings are tracked independently.
   */
  final private MyServiceConnection mServiceConnection = new MyServiceConnection();
  final private NLEpdServiceConnection mNLEpdServiceConnection = new NLEpdServiceConnection();

  /**
   * Receives binder callbacks for the language pack; its state drives bindWithLanguagePack and
   * waitingBinding.
   */
  private class MyServiceConnection implements ServiceConnection {

    private ServiceConnectionState mState = ServiceConnectionState.IDLE;
    private AtomicReference<ComponentName> mComponent = new AtomicReference<>(null);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      PhLog.i(TAG, "onServiceConnected");
      mComponent.set(name);
      // The binder is stored before the state flips to CONNECTED, so a caller that sees CONNECTED
      // in waitingBinding also finds a non-null service.
      mLangPackService = ILangPackService.Stub.asInterface(service);
      setState(ServiceConnectionState.CONNECTED);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      PhLog.i(TAG, "onServiceDisconnected");
      mComponent.set(null);
      // The state goes to DISCONNECTED before the service is nulled; a later waitingBinding then
      // calls prepare, because the state is neither CONNECTED nor CONNECTING.
      setState(ServiceConnectionState.DISCONNECTED);
      mLangPackService = null;
    }

    /**
     * Only the component is cleared here; the state is left as it was.
     */
    @Override
    public void onNullBinding(ComponentName name) {
      mComponent.set(null);
      PhLog.e(TAG, "onNullBinding");
    }

    /**
     * Package name of the bound component, or "None" when nothing is connected; used for logging.
     */
    public String getComponentName() {
      return Optional.ofNullable(mComponent.get())
          .map(ComponentName::getPackageName)
          .orElse("None");
    }

    public ServiceConnectionState getState() {
      return mState;
    }

    /**
     * Marks the binding DISCONNECTED so the next waitingBinding calls prepare, and clears the
     * component.
     */
    @Override
    public void onBindingDied(ComponentName name) {
      PhLog.e(TAG, "onBindingDied ");
      mComponent.set(null);
      setState(ServiceConnectionState.DISCONNECTED);
    }

    public void setState(ServiceConnectionState state) {
      PhLog.i(TAG, "setState to " + state + ", from " + mState);
      mState = state;
    }
  }

  /**
   * Mirror of MyServiceConnection for the NLEpd resource service, writing mNLEpdService instead of
   * mLangPackService.
   */
  private class NLEpdServiceConnection implements ServiceConnection {

    private ServiceConnectionState mState = ServiceConnectionState.IDLE;
    private AtomicReference<ComponentName> mComponent = new AtomicReference<>(null);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
      PhLog.i(TAG, "onServiceConnected");
      mComponent.set(name);
      mNLEpdService = nlepdServiceInterface.Stub.asInterface(service);
      setState(ServiceConnectionState.CONNECTED);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      PhLog.i(TAG, "onServiceDisconnected");
      mComponent.set(null);
      setState(ServiceConnectionState.DISCONNECTED);
      mNLEpdService = null;
    }

    @Override
    public void onNullBinding(ComponentName name) {
      mComponent.set(null);
      PhLog.e(TAG, "onNullBinding");
    }

    public String getComponentName() {
      return Optional.ofNullable(mComponent.get())
          .map(ComponentName::getPackageName)
          .orElse("None");
    }

    public ServiceConnectionState getState() {
      return mState;
    }

    @Override
    public void onBindingDied(ComponentName name) {
      PhLog.e(TAG, "onBindingDied ");
      mComponent.set(null);
      setState(ServiceConnectionState.DISCONNECTED);
    }

    public void setState(ServiceConnectionState state) {
      PhLog.i(TAG, "setState to " + state + ", from " + mState);
      mState = state;
    }
  }

  /**
   * Adds a reference and then calls prepare with the stored context and locale, so each activation
   * of the pooled instance also requests the binding.
   */
  @Override
  public void active() {
    PhLog.i(TAG, "active @" + this.hashCode());
    mRefCount.incrementAndGet();
    this.prepare(this.mContext, this.mLocale);
    PhLog.i(TAG, "active:" + mRefCount.get());
  }

  /**
   * Only lowers the count; no unbinding happens here, which is left to release.
   */
  @Override
  public void inactive() {
    PhLog.i(TAG, "inactive @" + this.hashCode());
    mRefCount.decrementAndGet();
    PhLog.i(TAG, "inactive:" + mRefCount.get());
  }

  @Override
  public boolean isIdle() {
    return mRefCount.get() == 0;
  }

  /**
   * Waits like getAsrModels, then opens an input stream on the models file descriptor from the
   * service; the caller is responsible for closing the stream.
   */
  @Override
  public InputStream openAsrModels(long bindTimeout) throws RemoteException,
      IOException, InterruptedException, TimeoutException {
    PhLog.i(TAG, "getAsrModels @" + this.hashCode());
    long waiting = this.waitingBinding(bindTimeout);
    if (mLangPackService == null) {
      if (waiting != 0) {
        throw new TimeoutException("LangPackService is null after " + waiting);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    }
    return mLangPackService.getAsrModelsFD().createInputStream();
  }

  /**
   * Binds through the global context to the package formed from the locale, for example locale
   * en-US gives com.samsung.android.bixby.ondevice.enus, then waits up to bindTimeout for the
   * NLEpd binder. Returns null when binding fails or no binder arrived in time, instead of
   * throwing.
   */
  @Override
  @Nullable
  public AssetFileDescriptor openNLEpdRes(long bindTimeout) throws RemoteException, InterruptedException {
    final String POSTFIX = "com.samsung.android.bixby.ondevice.";
    final String lowerLocale = mLocale.replace("-", "").toLowerCase();
    final String packageName = POSTFIX + lowerLocale;

    final Intent intent = new Intent("com.samsung.epd.nlepd.resource");
    intent.setPackage(packageName);

    // bindService is called on every invocation, even when this connection is already bound.
    boolean isResult = GlobalConstant.getGlobalContext().bindService(intent,
        mNLEpdServiceConnection,
        Context.BIND_AUTO_CREATE);

    AssetFileDescriptor afd = null;
    if (isResult) {
      PhLog.d(TAG, "(waitingBindingNLEPD) start to wait " + bindTimeout + " at " + lowerLocale);
      // The wait length is only logged; the null check below decides the result.
      PhLog.d(TAG, "(waitingBindingNLEPD) wait times as " + this.waitingBindingNLEPD(bindTimeout));

      if (mNLEpdService != null) {
        afd = mNLEpdService.getNlepdResFD();
      }
    } else {
      PhLog.d(TAG, "(waitingBindingNLEPD) failed to bind call  " + lowerLocale);
    }
    return afd;
  }

  /**
   * Returns the pooled instance for the locale, creating it on first use. computeIfAbsent under
   * the lock makes two racing callers get the same object, and the context of the first caller is
   * the one kept.
   */
  public static LangPackFuncs getInstance(Context context, @NonNull String locale) {
    if (!mLocalizedPool.containsKey(locale)) {
      synchronized (mLocalizedPool) {
        return mLocalizedPool.computeIfAbsent(locale, (_locale) -> {
          LangPackFuncs langpack = new LangPackFuncs(context, _locale);
          return langpack;
        });
      }
    }

    return mLocalizedPool.get(locale);
  }

  /**
   * Marks the connection DISCONNECTING, unbinds and removes this locale from the pool, without
   * looking at the reference count.
   */
  @Override
  public void release() {
    PhLog.d(TAG, "release @" + this.hashCode() + " call unbind. locale : " + mLocale);
    this.mServiceConnection.setState(ServiceConnectionState.DISCONNECTING);
    this.unbind(this.mContext);
    mLocalizedPool.remove(this.mLocale);
  }

  /**
   * Returns an empty string for null or blank input without touching the service. When the service
   * is still null after the wait, a positive wait throws TimeoutException, but a zero wait returns
   * the empty string.
   */
  private String getItn(String text, long bindTimeout)
      throws RemoteException,
      InterruptedException, TimeoutException {
    String result = "";
    if (text != null && !text.trim().isEmpty()) {
      PhLog.d(TAG, "getItn::timeout:" + bindTimeout);
      long waiting = this.waitingBinding(bindTimeout);
      PhLog.d(TAG, "getItn::waiting:" + waiting);

      if (mLangPackService == null) {
        if (waiting != 0) {
          throw new TimeoutException("LangPackService is null after " + waiting);
        }
      } else {
        try {
          result = mLangPackService.getItn(text);
        } catch (RemoteException e) {
          throw new RemoteException(
              "LangPackService has remote-invocation errors with getItn. "
                  + e.getMessage());
        }
      }
    } else {
      result = "";
      PhLog.d(TAG, "input string is empty. so skip calling getItn");
    }
    return result;
  }

  /**
   * IllegalArgumentException from unbindService, which Android throws when this connection is not
   * registered, is logged and swallowed so that release can still remove the pool entry.
   */
  private void unbind(@NonNull Context context) {
    PhLog.i(TAG, "unbind @" + this.hashCode());
    try {
      context.unbindService(mServiceConnection);
    } catch (IllegalArgumentException e) {
      PhLog.e(TAG, "IllegalArgumentException:" + e.getMessage());
    }
  }

  /**
   * Returns how many milliseconds it slept: 0 when already CONNECTED, otherwise multiples of 20
   * until the binder appears or the total reaches bindTimeout. With bindTimeout 50 and no binder,
   * it sleeps at 0, 20 and 40 and returns 60. If the state is neither CONNECTED nor CONNECTING, it
   * first calls prepare.
   */
  private long waitingBinding(long bindTimeout) throws InterruptedException {
    long waiting = 0;
    if (ServiceConnectionState.CONNECTED.equals(mServiceConnection.getState())) {
      PhLog.e(TAG, "(waitingBinding)Service is connected :: " + mLangPackService);
      return 0;
    } else if (!(ServiceConnectionState.CONNECTING.equals(mServiceConnection.getState()))) {
      PhLog.i(TAG, "Service is not connected or connecting. do prepare first.");
      this.prepare(mContext, mLocale);
    }
    PhLog.d(TAG, "Service Connection State : " + mServiceConnection.getState());
    while (true) {
      if (!(mLangPackService == null)) {
        break;
      }

      if (!(waiting < bindTimeout)) {
        break;
      }

      try {
        long gap = 20;
        Thread.sleep(gap);
        waiting += gap;
      } catch (InterruptedException e) {
        // The interruption is rethrown as a new InterruptedException carrying its own message.
        throw new InterruptedException("LangPackService is not created by interrupt");
      }
    }
    return waiting;
  }

  /**
   * Same polling as waitingBinding, but for the NLEpd binder. Unlike waitingBinding it never calls
   * prepare, so it only waits for a bind already started by openNLEpdRes.
   */
  private long waitingBindingNLEPD(long bindTimeout) throws InterruptedException {
    long waiting = 0;
    if (ServiceConnectionState.CONNECTED.equals(mNLEpdServiceConnection.getState())) {
      PhLog.d(TAG, "(waitingBindingNLEPD) Service is connected");
      return 0;
    } else if (!(ServiceConnectionState.CONNECTING.equals(mNLEpdServiceConnection.getState()))) {
      PhLog.d(TAG, "Service is not connected or connecting. do prepare first.");
    }
    PhLog.d(TAG, "Service Connection State : " + mNLEpdServiceConnection.getState());
    while (true) {
      if (!(mNLEpdService == null)) {
        break;
      }

      if (!(waiting < bindTimeout)) {
        break;
      }

      try {
        long gap = 20;
        Thread.sleep(gap);
        waiting += gap;
      } catch (InterruptedException e) {
        throw new InterruptedException("Service is not created by interrupt");
      }
    }
    return waiting;
  }

  private String getAsrPostProcessJson(
      String json,
      @Nullable SttConfiguration sttConfig,
      @Nullable Map<String, Set<String>> bagOfLabels,
      long bindTimeout,
      @Nullable String asrMode)
      throws RemoteException, InterruptedException, TimeoutException {
    PhLog.i(TAG, "getAsrPostProcessJson @" + this.hashCode());
    return this.getAsrPostProcessJsonWithRejection(json, sttConfig, bagOfLabels, bindTimeout, asrMode);
  }

  /**
   * Serializes the config and mode into the extra context JSON, then calls the rejection-aware
   * service method when isEnabledRejection holds and the extra-only method otherwise.
   */
  private String getAsrPostProcessJsonWithRejection(
      String json,
      @Nullable SttConfiguration sttConfig,
      @Nullable Map<String, Set<String>> bagOfLabels,
      long bindTimeout,
      @Nullable String asrMode)
      throws RemoteException, InterruptedException, TimeoutException {
    String resultJson = "";
    PhLog.i(TAG, "getAsrPostProcessJsonWithRejection @" + this.hashCode() + ", bind timeout : " + bindTimeout);

    long waiting = this.waitingBinding(bindTimeout);
    if (mLangPackService == null) {
      if (waiting != 0) {
        throw new TimeoutException("LangPackService is null after " + waiting);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    } else {
      try {
        PhLog.secure(TAG, "input : " + json + ", " + bagOfLabels);
        Gson gson = new Gson();
        // Create the default SttConfiguration if it is null.
        SttConfiguration extenderConfig = Optional.ofNullable(sttConfig).orElseGet(() -> new SttConfiguration.Builder().build());

        String sttContext = gson.toJson(new SttConfigExtender(extenderConfig, asrMode));
        PhLog.i(TAG, "extraInfo : " + sttContext);

        // For example, labels that are present while extended processing is off select
        // asrPostProcessJsonWithExtra, and the labels are not sent.
        resultJson = this.isEnabledRejection(bagOfLabels, sttConfig) ?
            (mLangPackService.asrPostProcessJsonWithRejection(json, sttContext, bagOfLabels)) :
            (mLangPackService.asrPostProcessJsonWithExtra(json, sttContext));
      } catch (RemoteException e) {
        throw new RemoteException(
            "LangPackService has remote-invocation errors with getAsrPostProcessJson. "
                + e.getMessage());
      }
    }
    return resultJson;
  }

  /**
   * Sets the service's OPT_ITN_CENSORED flag and returns the boolean answer from the service.
   */
  @Override
  public boolean setCensorFilter(boolean censored_filter, long bindTimeout)
      throws RemoteException, InterruptedException, TimeoutException {
    boolean result = false;

    long waiting = this.waitingBinding(bindTimeout);
    if (mLangPackService == null) {
      if (waiting != 0) {
        throw new TimeoutException("LangPackService is null after " + waiting);
      } else {
        throw new NullPointerException("LangPackService is null");
      }
    } else {
      try {
        result = mLangPackService.setOptBool("OPT_ITN_CENSORED", censored_filter);
        PhLog.d(TAG, "setCensoredOption:" + censored_filter + ", result : " + result);
      } catch (RemoteException e) {
        throw new RemoteException(
            "LangPackService has remote-invocation errors with setCensorFilter. "
                + e.getMessage());
      }
    }
    return result;
  }

  /**
   * Private, so instances come only from getInstance and the pool holds one per locale. The count
   * starts at zero, so a new instance is idle until active is called.
   */
  private LangPackFuncs(Context context, String locale) {
    mLangPackService = null;
    mNLEpdService = null;
    mRefCount = new AtomicInteger(0);
    this.mContext = context;
    this.mLocale = locale;
  }

  /**
   * True only when labels are given and the config's SttContext enables extended processing; a
   * null config or context yields false.
   */
  private boolean isEnabledRejection(@Nullable Map<String, Set<String>> bagOfLabels, @Nullable SttConfiguration sttConfig) {
    if (bagOfLabels == null) {
      return false;
    }
    return Optional
        .ofNullable(sttConfig)
        .map(SttConfiguration::getSttContext)
        .map(SttContext::isEnabledExtendedProcessing)
        .orElse(Boolean.FALSE);
  }

  /**
   * IDLE is the starting state; CONNECTING and CONNECTED stop bindWithLanguagePack from binding
   * again, and DISCONNECTING is set only by release.
   */
  private enum ServiceConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED
  }
}
