/*
 * Interface with four lifecycle callbacks: start, stop, pause and resume.
 */
package app.callbacks;

public interface Lifecycle2 {
    void start();

    void stop();

    void pause();

    void resume();
}
