// Stand-in for Play In-App Review (not served; the real flow needs the Play Store): asking gives a ReviewInfo, launching completes at once, as the real one does whether or not a dialog was shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    public int launches;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forResult(new ReviewInfo());
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        launches++;
        return Tasks.forResult(null);
    }
}
