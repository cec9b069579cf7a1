/**
 * Declares the KickSystem module, which needs spigot and java.base.
 */
module KickSystem {
    requires spigot;
    requires java.base;
}
