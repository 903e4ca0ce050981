/*
 * Single callback telling the screen whether the user is premium and how many ads remain.
 */
package app.ralteren.presentation;

public interface RalteRenView {

    void showAdAvailability(boolean premium, int adsLeft);
}
