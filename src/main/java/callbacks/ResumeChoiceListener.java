/*
 * Each ResumeDialog answer calls exactly one of these two methods.
 */
package callbacks;

/**
 * The answer to ResumeDialog: play the video again from 0, or from its saved position.
 */
public interface ResumeChoiceListener {

    void onStartOver();

    void onContinue();
}
