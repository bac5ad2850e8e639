// Stand-in for Play In-App Review (ReviewInfo), which is not served here.
package com.google.android.play.core.review;

public class ReviewInfo {
}
