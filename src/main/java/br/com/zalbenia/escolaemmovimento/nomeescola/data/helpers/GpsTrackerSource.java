package br.com.zalbenia.escolaemmovimento.nomeescola.data.helpers;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue; requests are queued under a tag that cancels them.
 */
public class GpsTrackerSource {
  private static GpsTrackerSource instance;

  private final Context context;
  private RequestQueue requestQueue;

  public GpsTrackerSource(Context context) {
    // The queue outlives any screen, so it must be built from the application context.
    this.context = context.getApplicationContext();
  }

  /**
   * One instance per application; a new application (as each Robolectric test has) gets a new one.
   */
  public static synchronized GpsTrackerSource getInstance(Context context) {
    if (instance == null || instance.context != context.getApplicationContext()) {
      instance = new GpsTrackerSource(context);
    }

    return instance;
  }

  private synchronized RequestQueue getRequestQueue() {
    // Built on first use, so getting the instance alone starts no network threads.
    if (requestQueue == null) {
      requestQueue = Volley.newRequestQueue(context);
    }

    return requestQueue;
  }

  public <T> void addToRequestQueue(Request<T> request, String tag) {
    // Volley matches tags by reference when cancelling, so cancelRequests must get this same
    // String object, such as a constant.
    request.setTag(tag);

    getRequestQueue().add(request);
  }

  public <T> void addToRequestQueueWithTimeout(Request<T> request, String tag, int timeoutMs) {
    // Only the timeout changes; retries and backoff keep Volley's defaults. For example, 5000 ms
    // on the first try becomes 10000 ms on the one default retry.
    request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

    addToRequestQueue(request, tag);
  }

  public void cancelRequests(String tag) {
    getRequestQueue().cancelAll(tag);
  }
}
