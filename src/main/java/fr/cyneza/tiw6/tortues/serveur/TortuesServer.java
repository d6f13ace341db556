/*
 * Boots Spring, which scans this package and its subpackages for the router, services and
 * configuration component.
 */
package fr.cyneza.tiw6.tortues.serveur;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class TortuesServer {

    public static void main(String[] args) {
        SpringApplication.run(TortuesServer.class, args);
    }
}
