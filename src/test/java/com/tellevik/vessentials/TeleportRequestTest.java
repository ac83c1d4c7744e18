/*
 * Checks teleport requests between players who each hold ess.tpa.send and ess.teleport.bypass.
 * /tpa brings the sender to the receiver, /tpahere asks the receiver to come, /tpaccept and
 * /tpdeny answer, and an unanswered request expires. Each test uses its own pair of players, so a
 * request still open from one test cannot be answered in another.
 */
package com.tellevik.vessentials;

import static com.tellevik.vessentials.StandIn.await;
import static com.tellevik.vessentials.StandIn.said;
import static com.tellevik.vessentials.StandIn.type;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tellevik.vessentials.configfiles.Messages;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TeleportRequestTest {

	// what the receiver reads, with [Accept] [Deny] in place of %interactive%
	private static final String ACCEPTING = Messages.TELEPORT_REQUESTS_ACCEPTING.replace("%interactive%",
			Messages.TELEPORT_REQUEST_ACCEPTING_INTERACTIVE_ACCEPT + " " + Messages.TELEPORT_REQUEST_ACCEPTING_INTERACTIVE_DENY);

	@BeforeAll
	static void start() throws Exception {
		StandIn.start();
		for (String name : new String[] {"Alice", "Bob", "Carol", "Dave", "Eve", "Frank"}) {
			type("join " + name, "perm " + name + " ess.tpa.send", "perm " + name + " ess.teleport.bypass");
		}
	}

	@Test
	void tpaIsAccepted() {
		// Bob is moved first, so Alice's accepted request is expected to land her on 4 64 4.
		List<String> out = type("move Bob 4 64 4", "Alice /tpa Bob");
		assertTrue(out.contains(said("Alice", Messages.TELEPORT_REQUESTS_SEND)));
		assertTrue(out.contains(said("Bob", Messages.TELEPORT_REQUESTS_TO_RECIEVER.replace("%player%", "Alice"))));
		assertTrue(out.contains(said("Bob", ACCEPTING)));
		out = type("Bob /tpaccept");
		assertTrue(out.contains("Alice: (teleport) world 4.0 64.0 4.0"));
		assertTrue(out.contains(said("Alice", Messages.TELEPORT_REQUESTS_ACCEPT)));
		// Accepting uses the request up, so a second /tpaccept finds none.
		assertTrue(type("Bob /tpaccept").contains(said("Bob", Messages.TELEPORT_REQUESTS_EMPTY)));
	}

	@Test
	void tpahereIsDenied() {
		List<String> out = type("Carol /tpahere Dave");
		assertTrue(out.contains(said("Dave", Messages.TELEPORT_REQUESTS_TO_REQUESTOR.replace("%player%", "Carol"))));
		assertTrue(out.contains(said("Dave", ACCEPTING)));
		// Only the receiver holds the request, so Carol, who sent it, has nothing to accept.
		assertTrue(type("Carol /tpaccept").contains(said("Carol", Messages.TELEPORT_REQUESTS_EMPTY)));
		out = type("Dave /tpdeny");
		assertTrue(out.contains(said("Dave", Messages.TELEPORT_REQUESTS_DENIED)));
		assertTrue(out.contains(said("Carol", Messages.TELEPORT_REQUESTS_DENIED_REQUESTOR.replace("%player%", "Dave"))));
		// A request to oneself is refused.
		assertTrue(type("Dave /tpa Dave").contains(said("Dave", Messages.TELEPORT_REQUESTS_DENIED_TO_OWN)));
	}

	@Test
	void requestExpiresAfterSixtySeconds() throws Exception {
		type("Eve /tpa Frank");
		// The expiry is awaited for up to 65 seconds, a margin over the sixty in the method's
		// name.
		await(said("Frank", Messages.TELEPORT_REQUESTS_EXPIRED), 65);
		assertTrue(type("Frank /tpaccept").contains(said("Frank", Messages.TELEPORT_REQUESTS_EMPTY)));
	}
}
