// Stand-in for Facebook Audience Network (MediaView), which is not served here.
package com.facebook.ads;

public class MediaView {
}
