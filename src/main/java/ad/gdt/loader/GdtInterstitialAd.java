/*
 * Builds and loads a GDT unified interstitial ad each time show() is called, configuring its video
 * behaviour from the GDTDialog bean. Every SDK callback is passed first to the controller's result
 * listener, cast to AdEventReporter, and receive, failure, open, click and close are also passed
 * on to the AdLoaderController. So the listener returned by the controller must be an
 * AdEventReporter, or the cast throws at callback time. The created ad object is stored on the
 * bean once loading has started.
 */
package ad.gdt.loader;

import ad.base.AdBaseController;
import ad.base.AdLoaderController;
import ad.gdt.status.AdEventReporter;

import android.app.Activity;

import com.ps.ad.beans.gdt.GDTDialog;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇插屏广告Loader
 */
public class GdtInterstitialAd extends AdBaseController {

    public GdtInterstitialAd(Activity activity, GDTDialog adBean, AdLoaderController adLoaderController) {
        super(activity, adBean, adLoaderController);
    }

    @Override
    public void show() {
        // A new ad object is created on every call; the callbacks below fire asynchronously after
        // loadAD or loadFullScreenAD starts the request.
        UnifiedInterstitialAD iad = new UnifiedInterstitialAD(getActivity(), ((GDTDialog) getAdBean()).getAdCodeId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onAdReceive(getAdBean());
                // Only a received ad marks the controller as loaded; the exposure callback further
                // down reports onAdLoaded to the reporter alone.
                getAdLoaderController().onAdLoaded(getAdBean());
            }

            @Override
            public void onVideoCached() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onVideoCached(getAdBean());
            }

            @Override
            public void onNoAD(AdError adError) {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onNoAd(getAdBean(), adError);
                // When the SDK supplies no error object, the fixed code 99900001 and a fallback
                // message are used, so the controller always receives a code and a message.
                getAdLoaderController().onAdFailed(getAdBean(), adError != null ? adError.getErrorCode() : 99900001, adError != null ? adError.getErrorMsg() : "返回广告为空");
            }

            @Override
            public void onADOpened() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onAdOpened(getAdBean());
                getAdLoaderController().onAdShown(getAdBean());
            }

            @Override
            public void onADExposure() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onAdLoaded(getAdBean());
            }

            @Override
            public void onADClicked() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onAdClick(getAdBean());
                getAdLoaderController().onAdClick(getAdBean());
            }

            @Override
            public void onADLeftApplication() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onLeftApplication(getAdBean());
            }

            @Override
            public void onADClosed() {
                ((AdEventReporter) getAdLoaderController().getAdResultListener()).onAdClosed(getAdBean());
                getAdLoaderController().onAdClosed(getAdBean());
            }

            // Render results are ignored, so they reach neither the reporter nor the controller.
            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // The first setAutoPlayMuted(true) is overridden two calls later; the effective value is
        // the bean's setting, or true when that setting is null.
        iad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(((GDTDialog) getAdBean()).requireAutoPlayPolicy())
                .setAutoPlayMuted(((GDTDialog) getAdBean()).getAutoPlayMuted() != null ? ((GDTDialog) getAdBean()).getAutoPlayMuted().booleanValue() : true)
                .setDetailPageMuted(((GDTDialog) getAdBean()).getDetailPageMuted().booleanValue() ? ((GDTDialog) getAdBean()).getDetailPageMuted().booleanValue() : false)
                .build());

        // Duration limits are applied only when the bean sets them; otherwise the SDK keeps its
        // own limits.
        if (((GDTDialog) getAdBean()).getMaxVideoDuration() != null) {
            iad.setMaxVideoDuration(((GDTDialog) getAdBean()).getMaxVideoDuration());
        }
        if (((GDTDialog) getAdBean()).getMinVideoDuration() != null) {
            iad.setMinVideoDuration(((GDTDialog) getAdBean()).getMinVideoDuration());
        }
        iad.setVideoPlayPolicy(((GDTDialog) getAdBean()).requireVideoPlayPolicy());
        // The bean's isFullScreen flag chooses between the full-screen and the regular
        // interstitial load.
        if (((GDTDialog) getAdBean()).isFullScreen()) {
            iad.loadFullScreenAD();
        } else {
            iad.loadAD();
        }

        // 配置广告对象
        ((GDTDialog) getAdBean()).setDialogAd(iad);
    }
}
