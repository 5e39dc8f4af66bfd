/*
 * Concrete drawer row with no behavior beyond AbstractDrawerItem's layout and binding.
 */
package ui.drawer;

public class SettingItem extends AbstractDrawerItem<SettingItem> {
}
