/*
 * Tests interstitial loading and its dialog binding. load queues one response on a local
 * MockWebServer and points a repository at the server's base path. It then starts loading, checks
 * that the LiveData says LOADING at once, and idles the main looper until the status changes. It
 * returns the final value.
 */
package com.dalrelio.puzzlekidsboys;

import static com.dalrelio.puzzlekidsboys.AppHost.startApp;
import static com.dalrelio.puzzlekidsboys.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.promo.databinding.InterstitialDialogBinding;
import com.example.promo.interstitial.data.model.Interstitial;
import com.example.promo.interstitial.data.repository.InterstitialRepository;
import com.example.promo.interstitial.ui.viewmodel.InterstitialViewModel;
import com.example.promo.interstitial.utils.ResultWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Each test gets its own server, which is shut down after the test.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private ResultWrapper<Interstitial> load(MockResponse response) {
        server.enqueue(response);
        InterstitialViewModel viewModel = new InterstitialViewModel(
                new InterstitialRepository(server.url("/puzzlekidsboys/").toString()));
        viewModel.loadInterstitialData("puzzlekidsboys");
        assertEquals(ResultWrapper.Status.LOADING, viewModel.getLiveData().getValue().getStatus());
        // waitFor runs the main looper so that a result posted there arrives; it fails after ten
        // seconds.
        waitFor(() -> viewModel.getLiveData().getValue().getStatus() != ResultWrapper.Status.LOADING);
        return viewModel.getLiveData().getValue();
    }

    @Test
    public void loadsTheInterstitialThatTheServerGives() throws Exception {
        ResultWrapper<Interstitial> result = load(new MockResponse().setBody(PromoTest.stubFile("interstitial/puzzlekidsboys.json")));
        assertEquals("/puzzlekidsboys/interstitial/puzzlekidsboys.json", server.takeRequest().getPath());
        // The cast makes the test fail if loading gave an Error instead.
        Interstitial interstitial = ((ResultWrapper.Success<Interstitial>) result).getData();
        assertEquals("http://promo.sample-host.example/puzzlekidsboys/interstitial/video.mp4", interstitial.getVideoUrl());
        assertTrue(interstitial.getActionUrl().startsWith("https://promo.example/redirect.php?toID="));
    }

    @Test
    public void serverFailureGivesError() {
        // A 404 ends in an Error that holds Retrofit's HttpException.
        ResultWrapper<Interstitial> result = load(new MockResponse().setResponseCode(404));
        assertTrue(((ResultWrapper.Error) result).getException() instanceof HttpException);
    }

    @Test
    public void dialogBindingInflatesItsViews() {
        // The app's activity supplies the inflater, so the layout inflates with the app's
        // resources and theme.
        InterstitialDialogBinding binding = InterstitialDialogBinding.inflate(LayoutInflater.from(startApp().get()));
        assertNotNull(binding.btnClose);
        assertNotNull(binding.icAd);
        assertNotNull(binding.pvAdInterstitial);
        assertNotNull(binding.tvTimerText);
        assertEquals(binding.getRoot(), binding.root);
    }

    @Test
    public void bindingNamesTheMissingView() {
        MainActivity activity = startApp().get();
        RelativeLayout root = new RelativeLayout(activity);
        ImageView close = new ImageView(activity);
        close.setId(com.example.promo.R.id.btn_close);
        root.addView(close);
        try {
            // The root holds only btn_close, so bind stops at ic_ad. The id's name comes out under
            // the app's package because library resources are merged into the app.
            InterstitialDialogBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.dalrelio.puzzlekidsboys:id/ic_ad", e.getMessage());
        }
    }
}
