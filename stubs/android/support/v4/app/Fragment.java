// Stand-in for the support library's Fragment (not served here): the platform Fragment.
package android.support.v4.app;

/**
 * Unlike the support library's, this is a platform Fragment.
 */
public class Fragment extends android.app.Fragment {
}
