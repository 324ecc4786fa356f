// Declaration only: media3's ExoMediaDrm (as DummyExoMediaDrm implements it), named by library code merged into app.components.FlagSource.
package drm;

import android.media.MediaDrmException;

import androidx.media3.exoplayer.drm.ExoMediaDrm.KeyRequest;
import androidx.media3.exoplayer.drm.ExoMediaDrm.ProvisionRequest;

import codec.CryptoSetup;

import core.PlayerTag;

import events.DrmEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MediaDrmBridge {
    void release();

    void restoreKeys(byte[] sessionId, byte[] keySetId);

    Map queryKeyStatus(byte[] sessionId);

    void closeSession(byte[] sessionId);

    /**
     * Declares no checked exceptions, while ExoMediaDrm's provideKeyResponse throws
     * NotProvisionedException and DeniedByServerException.
     */
    byte[] provideKeyResponse(byte[] scope, byte[] response);

    ProvisionRequest getProvisionRequest();

    void provideProvisionResponse(byte[] response);

    /**
     * ExoMediaDrm's getKeyRequest also declares NotProvisionedException, which this stub omits.
     */
    KeyRequest getKeyRequest(byte[] scope, List schemeDatas, int keyType, HashMap optionalParameters);

    int getCryptoType();

    void setPlayerTag(byte[] sessionId, PlayerTag playerTag);

    void setOnEventListener(DrmEventListener listener);

    CryptoSetup createCryptoSetup(byte[] sessionId);

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

    byte[] openSession() throws MediaDrmException;
}
