/*
 * Declares what a presenter can ask a resource drawer item to do. It can show the resource, its
 * amount, info and images, and run a countdown timer with a restart animation before timed
 * actions.
 */
package app.drawer.resource;

import app.resource.Resource;
import app.resource.ResourcePngImages;

import kotlin.Unit;

public interface ObriVanItemContract {
    void startTimer(long seconds);
    void showFullResource(Resource resource);
    void showResourceAmount(Resource resource);
    void showResourceInfo(Resource resource);
    void showPngImages(ResourcePngImages resourcePngImages);
    void playRestartAnimation(kotlin.jvm.functions.Function0<Unit> onRestartCompleteAction);
    void resetTimer();
    /**
     * Runs the mining step once the restart animation has played.
     */
    void setTimerAction(kotlin.jvm.functions.Function0<Unit> timerAction);
}
