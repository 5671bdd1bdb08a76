package com.example.spendwise.models;

/**
 * A permission name (Manifest.permission.*) and the label shown for it.
 */
public class PermissionItem {
    public final String permission;
    public final String label;

    public PermissionItem(String permission, String label) {
        this.permission = permission;
        this.label = label;
    }
}
