package valtatia.daily.cash.luckywheel;

/**
 * An entry handed to LuckyWheel.addWheelItems. The wheel draws its twelve numbered slots itself,
 * so an item carries nothing more.
 */
public class WheelItem {
}
