package fr.cyneza.tiw6.tortues.serveur.race;

/**
 * Tortue, contient uniquement sa position et la liste des vitesses déclinées au cours du temps.
 * La vitesse est constante ou simplement différente à chaque top dans les classes filles.
 */
public abstract class Tortue {

    /**
     * Indexed cyclically by top, so it must not be empty.
     */
    protected int[] speeds;

    private long position = 0;

    protected int id;

    /**
     * Renvoie la vitesse de la tortue à l'instant donné par le paramètre top.
     * Peut être dynamique selon le type de tortue.
     * @param top instant auquel la vitesse recherchée
     * @return vitesse de la tortue à l'instant donné en paramètre
     */
    public int currentSpeed(long top) {
        // Example: with speeds {2, 5, 1}, top 4 gives index 1 and speed 5.
        return speeds[(int)(top % speeds.length)];
    }

    public long getPosition() {
        return position;
    }

    public void updatePosition(long top) {
        position += currentSpeed(top);
    }
}
