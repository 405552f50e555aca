// Stand-in for IronSource's demand-only banner listener (com.ironsource.mediationsdk.demandOnly),
// which cannot be had; banners are never filled, so nothing is reported to it.
package com.ironsource.mediationsdk.demandOnly

interface ISDemandOnlyBannerListener
