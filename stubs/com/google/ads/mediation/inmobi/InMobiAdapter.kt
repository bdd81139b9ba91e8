// Stands for InMobi's AdMob mediation adapter (not served), which unnamed/InMobiNativeAdMapper.java holds; no members.
package com.google.ads.mediation.inmobi

class InMobiAdapter
