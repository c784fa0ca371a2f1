// Stand-in for the Audience Network SDK, which is not rebuilt: only what this app names; it answers
// at once, on the calling thread, and contacts no network.
package com.facebook.ads;

public interface Ad {
}
