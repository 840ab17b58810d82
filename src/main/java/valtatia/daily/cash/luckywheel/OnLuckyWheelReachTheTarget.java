/*
 * LuckyWheel calls this from its animator's end listener, when set.
 */
package valtatia.daily.cash.luckywheel;

/**
 * Called once the wheel has stopped on the slot given to LuckyWheel.rotateWheelTo.
 */
public interface OnLuckyWheelReachTheTarget {
    void onReachTarget();
}
