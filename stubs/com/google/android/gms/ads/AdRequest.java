// Stand-in for Google Mobile Ads, which no registry here serves: only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public interface Answer {
        void onLoaded();

        void onFailed(LoadAdError error);
    }

    /**
     * Answers on the main thread after about a second, as a network fetch does: fails when the
     * device reports no connected network, else loads a test ad.
     */
    public void fetch(final Context context, final Answer answer) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network != null && network.isConnected()) {
                    answer.onLoaded();
                } else {
                    answer.onFailed(new LoadAdError("No connected network"));
                }
            }
        }, 1000);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
