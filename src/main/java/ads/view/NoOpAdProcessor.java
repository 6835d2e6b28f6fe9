/*
 * Declares no members, so it behaves exactly like its base processor.
 */
package ads.view;

public final class NoOpAdProcessor extends AdProcessor {}
