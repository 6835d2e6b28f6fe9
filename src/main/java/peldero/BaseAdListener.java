package peldero;

/** The common type of the ad units' listeners. */
public interface BaseAdListener {
}
