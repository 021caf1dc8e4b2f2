/*
 * Static helpers that each build one Android framework object, set one field of a
 * BitmapFactory.Options, or call startForeground, so callers reach these platform types through
 * plain static calls. No state is shared between calls: except for the two empty methods, each one
 * passes its arguments straight through with no checks, so nulls and invalid values reach the
 * platform unchanged.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.MediaCodec;
import android.media.session.MediaSessionManager;
import android.net.Uri;

import androidx.work.impl.foreground.SystemForegroundService;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void noOp() {
    }

    public static /* synthetic */ Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    /**
     * Calls the three-argument startForeground overload, which also passes a foreground service
     * type along with the notification id and notification.
     */
    public static /* synthetic */ void startForeground(SystemForegroundService systemForegroundService, int notificationId, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(notificationId, notification, foregroundServiceType);
    }

    /**
     * BitmapFactory writes the out-prefixed fields itself while decoding, so a value set here can
     * be overwritten by the next decode with these options.
     */
    public static /* synthetic */ void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
        options.outColorSpace = outColorSpace;
    }

    public static /* synthetic */ AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static /* synthetic */ void noOpSecond() {
    }

    /**
     * The two counts describe a repeating pattern: for example, 1 and 9 means encrypt one block,
     * then leave nine in the clear, then repeat.
     */
    public static /* synthetic */ MediaCodec.CryptoInfo.Pattern createCryptoInfoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * Starts a builder from the settings of an existing request, so a changed copy can be built
     * from it.
     */
    public static /* synthetic */ AudioFocusRequest.Builder createAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
        return new AudioFocusRequest.Builder(audioFocusRequest);
    }

    public static /* synthetic */ MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static /* synthetic */ void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
        options.outConfig = config;
    }

    /**
     * Unlike outColorSpace, this field is read as an input that states which color space decoding
     * should prefer.
     */
    public static /* synthetic */ void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }
}
