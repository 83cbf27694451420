/*
 * Runs ClientMessageProvider against the live server started by the base fixture, posting
 * statements and checking what the provider collects, including after a room switch, a server
 * restart and concurrent draining. Each test cancels its provider at the end.
 */
package edu.lanneren.cs585.gui.client;

import com.google.common.collect.Lists;

import edu.lanneren.cs585.gui.AbstractClientTest;
import edu.lanneren.cs585.gui.shared.UserStatement;

import java.net.InetAddress;
import java.util.List;

import junit.framework.Assert;

import org.junit.Test;

public class ClientMessageProviderTest extends AbstractClientTest {

	@Test
	public void testProvider() throws Exception {
		ClientMessageProvider provider = new ClientMessageProvider(1, InetAddress.getLocalHost(), 250L);
		provider.start();
		
		String userName = "testuser";
		String message = "This is a test message #";
		int messageCount = 10;
		postABunchOfStatements(userName, message, messageCount, 0, 1);
		
		// Posting takes over a second with its 100 ms pauses, and 300 ms exceeds the 250 ms delay,
		// so at least one poll should start after the last post.
		Thread.sleep(300);
		
		Assert.assertEquals(messageCount, provider.getUserStatements().size());
		
		provider.cancel();
	}
	
	@Test
	public void testProviderNewStatements() throws Exception {
		ClientMessageProvider provider = new ClientMessageProvider(1, InetAddress.getLocalHost(), 250L);
		provider.start();
		
		String userName = "testuser";
		String message = "This is a test message #";
		int messageCount = 10;
		postABunchOfStatements(userName, message, messageCount, 0, 1);
		
		List<UserStatement> statements = Lists.newArrayList();
		
		long now;
		long start = System.currentTimeMillis();
		
		for(now = start; now < start + 1000; now = System.currentTimeMillis()) {
			statements.addAll(provider.getNewStatements());
			Thread.sleep(100);
		}
		
		// Both counts being 10 shows that fetching after the highest id neither repeats nor skips
		// statements.
		Assert.assertEquals(messageCount, statements.size());
		Assert.assertEquals(messageCount, provider.getUserStatements().size());
		
		provider.cancel();
	}

	@Test
	public void testResetToNewRoomAndCancel() throws Exception {
		ClientMessageProvider provider = new ClientMessageProvider(1, InetAddress.getLocalHost(), 100L);
		provider.start();
		postABunchOfStatements("testuser", "Room 1 message #", 3, 0, 1);
		postABunchOfStatements("testuser", "Room 2 message #", 2, 0, 2);
		Thread.sleep(300);
		// Room 2 posts stay invisible while the provider polls room 1.
		Assert.assertEquals(3, provider.getUserStatements().size());
		
		provider.resetToNewRoom(2);
		Thread.sleep(300);
		List<UserStatement> statements = provider.getNewStatements();
		Assert.assertEquals(2, statements.size());
		// The first new statement is room 2's first post, since its offset is 0.
		Assert.assertEquals("Room 2 message #0", statements.get(0).getMessage());
		Assert.assertEquals(2, provider.getUserStatements().size());
		
		provider.cancel();
		provider.join(1000);
		Assert.assertFalse(provider.isAlive());
	}

	@Test
	public void testPollingGoesOnAfterServerOutage() throws Exception {
		ClientMessageProvider provider = new ClientMessageProvider(1, InetAddress.getLocalHost(), 100L);
		provider.start();
		// Stops and restarts the server mid-test; each failed fetch in between is caught, so the
		// provider must still be alive and see the new posts.
		end();
		Thread.sleep(300);
		begin();
		postABunchOfStatements("testuser", "After outage #", 2, 0, 1);
		Thread.sleep(300);
		Assert.assertTrue(provider.isAlive());
		Assert.assertEquals(2, provider.getNewStatements().size());
		provider.cancel();
	}

	@Test
	public void testNoNewStatementLostWhilePolling() throws Exception {
		// Zero delay and a network-free fetch with rising ids make polling as fast as possible,
		// racing getNewStatements. Any statement added between its copy and clear would make the
		// drained total fall short of the full list.
		ClientMessageProvider provider = new ClientMessageProvider(1, InetAddress.getLocalHost(), 0L) {
			private int nextId = 1;

			@Override
			protected List<UserStatement> fetchNewStatements() {
				return Lists.newArrayList(new UserStatement(nextId++, "testuser", "message"));
			}
		};
		provider.start();
		int received = 0;
		for(long start = System.currentTimeMillis(); System.currentTimeMillis() < start + 300; ) {
			received += provider.getNewStatements().size();
		}
		provider.cancel();
		provider.join();
		// After join no more statements arrive, so this final drain collects the remainder.
		received += provider.getNewStatements().size();
		Assert.assertEquals(provider.getUserStatements().size(), received);
	}

}
