// Stand-in for Facebook's AdError.
package com.facebook.ads;

/**
 * Carries no code or message, unlike Facebook's AdError.
 */
public class AdError {
}
