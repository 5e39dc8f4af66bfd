// Stand-in for Firebase Components' Publisher: where a component publishes its events.
package events;

public interface Publisher {
}
