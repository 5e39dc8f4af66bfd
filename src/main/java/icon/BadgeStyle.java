package icon;

/** How a drawer row's badge is drawn. */
public class BadgeStyle {
}
