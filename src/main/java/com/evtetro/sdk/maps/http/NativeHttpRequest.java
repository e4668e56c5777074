package com.evtetro.sdk.maps.http;

import android.util.Base64;

import androidx.annotation.Keep;

import com.evtetro.sdk.maps.Evtetro;
import com.evtetro.sdk.maps.EvtetroMapConfiguration;
import com.evtetro.sdk.maps.constants.Constants;
import com.evtetro.sdk.maps.module.http.HttpModule;
import com.evtetro.sdk.maps.module.http.PublicKeyHolder;
import com.evtetro.sdk.maps.module.http.TileKeyHolder;
import com.evtetro.sdk.services.account.EvtetroAccountManager;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

@Keep
public class NativeHttpRequest implements PreviewAttachmentClickListener {

    /**
     * Holds an HttpModule whose call field keeps the enqueued request, so cancel can stop it
     * later.
     */
    private final ActionClickListener httpRequest;

    /**
     * Guards nativePtr between cancel and the two result callbacks.
     */
    final ReentrantLock lock;

    /**
     * Handle to the native request; zero marks it cancelled, and callbacks must then skip native
     * code.
     */
    @Keep
    long nativePtr;

    @Keep
    private NativeHttpRequest(long nativePtr, String resourceUrl, String etag, String modified, boolean offline) {
        ((Evtetro.ModuleProvider) Evtetro.getModuleProvider()).getClass();
        HttpModule module = new HttpModule();
        // Fills any empty client slot with the shared default client before a request is built.
        if (HttpModule.clientWrapper.client == null) {
            HttpModule.clientWrapper.client = HttpModule.defaultClient;
        }
        if (HttpModule.clientHolder.client == null) {
            HttpModule.clientHolder.client = HttpModule.defaultClient;
        }
        httpRequest = module;
        lock = new ReentrantLock();
        this.nativePtr = nativePtr;
        if (resourceUrl.startsWith("local://")) {
            executeLocalRequest(resourceUrl);
            return;
        }
        final HttpCallback cb = new HttpCallback(this);
        try {
            // Swaps one fixed token and, when an SDK key is set, puts that key in place of another
            // token.
            resourceUrl = resourceUrl.replace("mmi_h", "mt1");
            if (EvtetroAccountManager.getInstance().getMapSDKKey() != null) {
                resourceUrl = resourceUrl.replace("v_mmi", EvtetroAccountManager.getInstance().getMapSDKKey());
            }
            if (!resourceUrl.startsWith("http")) {
                resourceUrl = "https://" + resourceUrl;
            }
            HttpUrl parsedUrl = null;
            try {
                parsedUrl = HttpUrl.parse(resourceUrl);
            } catch (IllegalArgumentException ignored) {
            }
            // An unparseable URL ends the constructor without calling either callback.
            if (parsedUrl == null) {
                String.format("[HTTP] Unable to parse resourceUrl %s", resourceUrl);
                return;
            }
            // Unless other URLs are allowed, the lowercased host must contain one of two fixed
            // substrings, or the request is dropped the same way.
            if (!EvtetroMapConfiguration.getInstance().isAllowOtherUrls()) {
                String host = parsedUrl.host().toLowerCase(Constants.LOCALE);
                if (!host.contains("mapmyindia") && !host.contains("evtetro")) {
                    String.format("[HTTP] Invalid resourceUrl %s", resourceUrl);
                    return;
                }
            }
            final Request.Builder builder = new Request.Builder();
            if (!EvtetroMapConfiguration.getInstance().isUsingRasterStyle()) {
                // Tile URLs in vector mode get their path after vectorTiles/ encrypted into a
                // header, but only once a tile key is available.
                if (resourceUrl.contains("/vector_tile/") || resourceUrl.contains("/map_tile/") || resourceUrl.contains("/vectorTiles/")) {
                    final TileKeyHolder instance = TileKeyHolder.INSTANCE;
                    if (instance.key != null) {
                        String vectorUrl = resourceUrl.replace((resourceUrl.contains("map_tile") ? "map_tile" : "vector_tile"), "vectorTiles");
                        // The offset 12 is the length of "vectorTiles/", so
                        // ".../vectorTiles/5/10/12.pbf" gives s = "5/10/12.pbf" and c =
                        // ".../vectorTiles/pbf".
                        String s = vectorUrl.substring(vectorUrl.lastIndexOf("vectorTiles/") + 12, vectorUrl.length());
                        String c = vectorUrl.replace(s, "pbf");
                        // the public key is decoded once and cached
                        PublicKey key = PublicKeyHolder.INSTANCE.publicKey;
                        if (key == null && instance.key != null) {
                            try {
                                byte[] pKey = Base64.decode(instance.key, Base64.NO_WRAP);
                                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pKey));
                                PublicKeyHolder.INSTANCE.publicKey = key;
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            } catch (InvalidKeySpecException e) {
                                e.printStackTrace();
                            }
                        }
                        // Any exception thrown by the cipher reaches the outer catch and is
                        // reported as a failure.
                        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        rsa.init(Cipher.ENCRYPT_MODE, key);
                        final byte[] bytes = rsa.doFinal(s.getBytes());
                        final String sg = new String(Base64.encode(bytes, Base64.NO_WRAP));
                        builder.header("Content-Type", "text/plain");
                        builder.header("TILE", sg);
                        // The request goes to the shortened URL, and the real tile path travels
                        // only in the TILE header.
                        resourceUrl = c;
                    }
                }
            }
            builder.url(resourceUrl);

            // Tags the request with its lowercased URL under the Object class key.
            builder.tag(Object.class, resourceUrl.toLowerCase(Constants.LOCALE));
            builder.addHeader("User-Agent", HttpModule.userAgent);

            // An ETag takes precedence, If-Modified-Since is sent only when the ETag is empty, and
            // neither is sent when both are empty.
            if (etag.length() > 0) {
                builder.addHeader("If-None-Match", etag);
            } else if (modified.length() > 0) {
                builder.addHeader("If-Modified-Since", modified);
            }

            // The call is stored in the module before it is enqueued, so cancel can reach it while
            // results arrive through cb.
            Request request = builder.build();
            ((HttpModule)httpRequest).call = new RealCall(HttpModule.defaultClient, request, false);
            ((HttpModule)httpRequest).call.enqueue(cb);

        } catch (Exception exception) {
            // Exceptions raised during setup reach native code through the same failure path as
            // network errors.
            cb.handleFailure(exception);
        }
    }

    private void executeLocalRequest(String key) {
        final HttpCallback cb = new HttpCallback(this);
        CheckedChangeListener task = new CheckedChangeListener();
        task.callback = cb;
        task.execute(key);
    }

    public void cancel() {
        if (((HttpModule)httpRequest).call != null) {
            String.format("[HTTP] This request was cancelled (%s). This is expected for tiles that were being prefetched but are no longer needed for the map to render.", ((HttpModule)httpRequest).call.request().url());
            ((HttpModule)httpRequest).call.cancel();
        }
        // Clearing the pointer under the lock means any callback that takes the lock afterwards
        // skips native code.
        lock.lock();
        nativePtr = 0;
        lock.unlock();
    }

    /**
     * Forwards a failure to native code only if the request was not cancelled; the lock keeps this
     * check and call atomic against cancel.
     */
    @Override
    public void handleFailure(int i, String s) {
        lock.lock();
        if (nativePtr != 0) {
            nativeOnFailure(i, s);
        }
        lock.unlock();
    }

    @Override
    public void onResponse(int responseCode, String etag, String modified, String cacheControl, String expires, String retryAfter, String contentType, byte[] body) {
        lock.lock();
        if (nativePtr != 0) {
            nativeOnResponse(responseCode, etag, modified, cacheControl, expires, retryAfter, contentType, body);
        }
        lock.unlock();
    }

    /**
     * Implemented natively; the code here calls it only while holding the lock with a non-zero
     * nativePtr.
     */
    @Keep
    final native void nativeOnResponse(int responseCode, String etag, String modified, String cacheControl, String expires, String retryAfter, String contentType, byte[] body);

    @Keep
    private native void nativeOnFailure(int i, String s);

}
