package com.renvitix.qamd;

/**
 * Taken by MiapiExitAd.showAd; none of its callers needs a method of it.
 */
public interface MIAPIExitListener
{
}
