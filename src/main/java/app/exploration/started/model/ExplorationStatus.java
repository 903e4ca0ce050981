/*
 * Three exploration outcomes, each with a fixed integer code of 0, 1 or 2.
 */
package app.exploration.started.model;

public enum ExplorationStatus {

    IN_PROGRESS(0),
    SUCCESS(1),
    FAIL(2);


    public final int code;

    ExplorationStatus(int value) {
        this.code = value;
    }

}
