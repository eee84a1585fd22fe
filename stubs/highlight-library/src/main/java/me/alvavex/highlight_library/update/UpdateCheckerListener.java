// Stand-in for the maker's highlight library (me.alvavex.highlight_library.update), which can't be had.
package me.alvavex.highlight_library.update;

/** Told by UpdateChecker.checkVersion what the update server answered. */
public interface UpdateCheckerListener
{
    void onVersionFound(String version);

    void onVersionNotFound();

    void onUpdateServerConnectionFailure();

    void onGoogleConnectionFailure();
}
